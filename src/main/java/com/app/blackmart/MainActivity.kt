/*
 * Shows the What's New screen as the only content and finishes the activity on its back action.
 */
package com.app.blackmart

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.app.blackmart.ui.screens.settings.WhatsNewScreen

class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { WhatsNewScreen(onBack = ::finish) }
    }
}
