package com.lanvato.fiftytwoweeks.databinding

/** The feedback sheet's binding; the sheet's listeners name it FeedbackBottomSheetBinding. */
typealias ActivityFeedbackBottomSheetBinding = databinding.FeedbackBottomSheetBinding
