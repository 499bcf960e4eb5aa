/*
 * Shows release notes as a scrollable list of cards, one card per entry in a fixed list held in
 * this file, under a top bar whose back button calls the caller's onBack. Cards appear in the same
 * order as the list, so the newest release is shown first only because it is written first. Each
 * card shows the version label and then one bulleted row per change line.
 */
package com.app.blackmart.ui.screens.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.app.blackmart.ui.components.AppTopBar

/**
 * Hard-coded release notes written newest first, and the LazyColumn keeps this order, so a new
 * release must go at the top to be shown first. Only this screen can read the list because it is
 * private.
 */
private val changelogs = listOf(
    VersionChangelog(
        "v1.0.8",
        listOf(
            "All apps and icons now hosted on our own servers for faster, reliable downloads",
            "Installed apps detected instantly by scanning all device packages",
            "Self-update now downloads and installs inside the app with progress",
            "Installed apps correctly show Open everywhere",
            "Stale download states auto-cleaned on app resume",
            "Downloads tab shows app version, installed tab shows version instead of developer",
            "Fixed download state disappearing when navigating between screens",
            "Fixed false 'update available' after installing an app",
            "Fixed 'file not found' error when installing from downloads queue"
        )
    ),
    VersionChangelog(
        "v1.0.2",
        listOf(
            "Added F-Droid app sync with 2700+ open source apps",
            "Push notifications for app updates",
            "Release script for automated builds and uploads",
            "Signal and Telegram download fixes"
        )
    ),
    VersionChangelog(
        "v1.0.1",
        listOf(
            "Security improvements: credentials no longer bundled in the APK",
            "APK downloads now stored in app-private storage",
            "Cleartext network traffic blocked",
            "Code obfuscation enabled for release builds",
            "Backup and cloud data extraction disabled"
        )
    ),
    VersionChangelog(
        "v1.0",
        listOf(
            "Initial release",
            "Browse and download apps from the store",
            "Search with query logging",
            "Dark mode and Material You support",
            "Download manager with progress tracking",
            "Installed apps and updates tracking",
            "Donate via USDT or Patreon"
        )
    )
)

/**
 * The opt-in covers the experimental TopAppBar API used below. The screen keeps no state of its
 * own and leaves navigation to onBack.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun WhatsNewScreen(onBack: () -> Unit) {
    // Scaffold passes the top bar's size to the content as padding, and applying it to the
    // LazyColumn stops the first card from sliding under the bar. The Scaffold and the bar share
    // the background color.
    Scaffold(
        topBar = {
            AppTopBar {
                // The TopAppBar is the content of AppTopBar, and its container color is set to
                // match the Scaffold background instead of the default.
                TopAppBar(
                    title = { Text("What's New") },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            // "Back" is the description that accessibility services read out. A
                            // tap only calls onBack, which must do the navigation.
                            Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = MaterialTheme.colorScheme.background)
                )
            }
        },
        containerColor = MaterialTheme.colorScheme.background
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // No key is given, so each card is identified by its position. The list is an
            // immutable val, so positions never shift at runtime.
            items(changelogs) { release ->
                Card(
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surface),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    // Unlike the outer lazy list, this plain Column composes every change line of
                    // a release at once, even lines that are off screen.
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text(
                            release.version,
                            style = MaterialTheme.typography.titleMedium,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.primary
                        )
                        // An 8 dp gap separates the version label from the first change row.
                        Spacer(modifier = Modifier.height(8.dp))
                        // Each change string gets one Row. For example, a release with four
                        // changes gives four rows, and with 2 dp vertical padding on each,
                        // neighboring rows sit 4 dp apart.
                        release.changes.forEach { change ->
                            Row(
                                modifier = Modifier.padding(vertical = 2.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Top alignment keeps the bullet level with the first line when a
                                // long change wraps. The 8 dp end padding sets the gap before the
                                // text.
                                Text(
                                    "•",
                                    color = MaterialTheme.colorScheme.primary,
                                    modifier = Modifier.padding(end = 8.dp)
                                )
                                // The change text uses onSurface at 80% opacity, so it looks muted
                                // next to the version label.
                                Text(
                                    change,
                                    style = MaterialTheme.typography.bodyMedium,
                                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f)
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
