/*
 * Groups an icon, a title and body text for one onboarding page.
 */
package com.app.blackmart.ui.screens.onboarding

import androidx.compose.ui.graphics.vector.ImageVector

private data class OnboardingPage(
    val icon: ImageVector,
    val title: String,
    val body: String
)
