package com.cymero.music.ui.fragments.premium

// Модель данных
data class PremiumFeature(
    val iconRes: Int,
    val title: String
)
