package com.app.blackmart.ui.components

import androidx.compose.runtime.Composable

/**
 * The slot every screen puts its top bar in; it adds nothing of its own, so the bar keeps the
 * colours that the screen gives it.
 */
@Composable
fun AppTopBar(content: @Composable () -> Unit) {
    content()
}
