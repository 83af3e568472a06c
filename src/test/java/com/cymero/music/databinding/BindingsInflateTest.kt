/*
 * Inflates each generated ViewBinding in the package into a FrameLayout on a host activity themed
 * MusicPlayerPurpleLight, so a layout that can't inflate under the app theme fails the test.
 * Binding class names are found by listing the compiled databinding folder on the test classpath,
 * and the count is pinned at 59 so an added or lost layout is noticed.
 */
package com.cymero.music.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding
import com.cymero.music.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BindingsInflateTest {
    @Test
    fun everyBindingInflatesItsLayoutUnderTheAppTheme() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup creates the activity, so every view inflates with the
        // app's attributes.
        controller.get().setTheme(R.style.MusicPlayerPurpleLight)
        val activity = controller.setup().get()
        // The app's own screens are not all in the build yet; the nav host gets plain fragments for them.
        activity.supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(cl: ClassLoader, name: String): Fragment =
                if (name.startsWith("com.cymero.music.")) Fragment() else super.instantiate(cl, name)
        }
        val names = javaClass.classLoader!!.getResources("com/cymero/music/databinding").toList()
            .flatMap { File(it.toURI()).list()!!.filter { n -> n.endsWith("Binding.class") } }.map { it.removeSuffix(".class") }.distinct()
        assertEquals(59, names.size)
        val parent = FrameLayout(activity)
        activity.setContentView(parent)
        for (name in names) {
            val inflate = Class.forName("com.cymero.music.databinding.$name").getMethod(
                "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            // Each binding's static inflate(inflater, parent, attachToParent) is called by
            // reflection with attach true, so its root must end up as a child of parent.
            val binding = inflate.invoke(null, activity.layoutInflater, parent, true) as ViewBinding
            assertTrue(name, binding.root.parent === parent)
        }
        // The player's controls use the app's own control layouts, whose views SetPlayerController reads.
        val player = FragmentPlayScreenBinding.inflate(activity.layoutInflater)
        assertTrue(player.playerControl.findViewById<View>(R.id.exo_play_pause) is AppCompatImageView)
        assertTrue(player.playPauseLayout.findViewById<View>(R.id.exo_play_pause) is AppCompatImageView)
    }
}
