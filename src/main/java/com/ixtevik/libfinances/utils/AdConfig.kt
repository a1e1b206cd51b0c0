package com.ixtevik.libfinances.utils

/** The ad unit a finances page shows. */
class AdConfig(val adUnitId: String)
