package com.lanvato.fiftytwoweeks.presentation.views

import androidx.appcompat.app.AppCompatActivity

/** The screens of the first goal wizard. */
open class BaseActivity : AppCompatActivity()
