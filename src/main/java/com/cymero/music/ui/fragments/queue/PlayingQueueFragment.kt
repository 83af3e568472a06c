/*
 * Hosts the now-playing queue screen: it inflates its view binding in onCreateView and sets up the
 * toolbar there. The binding exists only between onCreateView and onDestroyView, and the binding
 * getter throws if it is read outside that span.
 */
package com.cymero.music.ui.fragments.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.cymero.music.R
import com.cymero.music.databinding.FragmentPlayngQueueBinding
import com.cymero.music.ui.activity.MainActivity

class PlayingQueueFragment : Fragment() {

    private var _binding: FragmentPlayngQueueBinding? = null

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPlayngQueueBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // This call must come after _binding is assigned, because setupToolbar reads
        // binding.toolbar.
        setupToolbar()
        return root
    }

    private fun setupToolbar(){
        binding.toolbar.apply {
            setNavigationOnClickListener {
                // The back arrow pops this destination off the navigation back stack.
                findNavController().navigateUp()
            }
            setTitle(R.string.now_playing_queue)
            setTitleTextAppearance(context, R.style.ToolbarTextAppearanceNormal)
            setNavigationIcon(R.drawable.ic_arrow_back)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here releases the destroyed view hierarchy while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * The cast throws unless the fragment is attached to a MainActivity.
     */
    val mainActivity: MainActivity
        get() = activity as MainActivity

}
