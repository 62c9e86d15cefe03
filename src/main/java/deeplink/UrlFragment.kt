package deeplink

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.fragment.app.Fragment

/** Called back when the shared-items screen closes (DeepLinkHandler passes an empty one). */
fun interface Delegate {
    fun onClosed()
}

/**
 * Screen DeepLinkHandler.handleSharedData opens for media shared into the app (ACTION_SEND,
 * up to four items): shows each shared item. The items travel in the arguments, so the screen
 * the system restores (it uses the no-argument constructor) shows them too.
 */
class UrlFragment(urls: ArrayList<Uri> = arrayListOf(), private val delegate: Delegate = Delegate { }) : Fragment() {

    init { arguments = Bundle().apply { putParcelableArrayList("urls", urls) } }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        for (uri in requireArguments().getParcelableArrayList<Uri>("urls")!!) {
            list.addView(ImageView(requireContext()).apply {
                adjustViewBounds = true
                setImageURI(uri)
            })
        }
        return ScrollView(requireContext()).apply { setBackgroundColor(Color.WHITE); addView(list) }
    }

    override fun onDestroy() {
        super.onDestroy()
        delegate.onClosed()
    }
}
