/*
 * Launches MainActivity under Robolectric and reads its Compose semantics tree straight from the
 * window's views. It checks that What's New shows its title with the newest version first, then
 * that tapping Back finishes the activity.
 */
package com.app.blackmart

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /**
     * Searches the view tree depth-first for the first view that is a Compose root, and returns
     * null when there is none.
     */
    private fun View.composeRoot(): RootForTest? = this as? RootForTest
        ?: (this as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).composeRoot() }
        }

    /**
     * Flattens the node and its descendants, parents first, so list order follows the tree.
     */
    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    @Test
    fun startsOnWhatsNewAndBackCloses() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nodes = activity.window.decorView.composeRoot()!!.semanticsOwner.rootSemanticsNode.all()
        val texts = nodes.mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() }

        assertTrue("What's New" in texts)
        // The first text beginning with v is taken as the version header.
        assertEquals("v1.0.8", texts.first { it.startsWith("v") })
        assertTrue(texts.indexOf("Installed apps correctly show Open everywhere") > texts.indexOf("v1.0.8"))

        val back = nodes.single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Back") }
        assertFalse(activity.isFinishing)
        back.config[SemanticsActions.OnClick].action!!()
        assertTrue(activity.isFinishing)
    }
}
