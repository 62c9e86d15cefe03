/*
 * Renders one saved call-link contact as a feed row and handles the actions on it. updateView must
 * run first, because it stores the contact data that every click handler reads later. Clicks on
 * the call button, the root, share, delete and edit all go to onClick, which branches on the view
 * id. The root toggles an extra panel, share builds a message ending in the link, and call and
 * edit open fragments over the activity content. Delete sends a request on an IO coroutine and
 * reports success through CallStateHolder.
 */
package contacts

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import v4.AppContextHolder as ApplicationContext
import app.base.BaseActivity
import callstate.CallStateHolder
import com.android.zero.R
import com.android.zero.callcall.ui.contact.Call2ContactItemDataConfig
import com.android.zero.feed.domain.data.WidgetViewConfig
import databinding.CallCallContactItemBinding
import deeplink.DeepLinkHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import feed.listener.WidgetListener
import app.live.coroutines.LiveCallFragment
import app.network.ApiClient
import app.utils.AnalyticsFacade
import app.utils.ShareUtils
import app.utils.AppInstallChecker
import app.utils.gone
import app.utils.isVisible
import app.utils.toPascalCase
import app.utils.visible
import app.feed.widget.WidgetView

class Call2ContactWidgetView(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), WidgetView<ContactWidgetConfig, WidgetListener>, View.OnClickListener {
    /**
     * Bound in init to the view inflated there; every update and click handler reaches its views
     * through it.
     */
    var binding: CallCallContactItemBinding
    /**
     * Has its own Job and runs on the IO dispatcher; only the delete action launches here, so its
     * network call runs off the main thread.
     */
    val scope = CoroutineScope(Job() + Dispatchers.IO)
    /**
     * Set by updateView; reading it in onClick before the first update throws
     * UninitializedPropertyAccessException.
     */
    lateinit var contactData: Call2ContactItemDataConfig


    // Inflate the layout for this view
    init {
        // Inflated with attachToRoot false and then added by hand, so the binding below is bound
        // to exactly this child view.
        val view = LayoutInflater.from(context).inflate(R.layout.call_call_contact_item, this, false)
        addView(view)
        binding = CallCallContactItemBinding.bind(view)
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // All five clickable views share this object as their listener, and onClick tells them
        // apart by id.
        binding.call.setOnClickListener(this)
        binding.root.setOnClickListener(this)
        binding.shareLink.setOnClickListener(this)
        binding.deleteContact.setOnClickListener(this)
        binding.editContact.setOnClickListener(this)
    }


    override fun updateView(config: ContactWidgetConfig) {
        config as ContactWidgetConfig
        contactData = config.contactItem
        binding.userName.text = contactData.tag
        // tag must be non-null, or the !! throws NullPointerException after the name text has
        // already been set.
        val user = contactData.tag!!
        val userNameInitial = toPascalCase(user)
        binding.ivUserImage.bind(contactData.imgUrl,userNameInitial,40)
    }

    /**
     * A payload update changes nothing on screen, so the row keeps whatever the last updateView
     * set.
     */
    override fun updateViewWithPayload(viewConfig: ContactWidgetConfig, payload: Any?) {
        // 1. Cast config once
        viewConfig as ContactWidgetConfig

    }

    /**
     * The listener is not stored; this view handles all of its own clicks.
     */
    override fun updateListener(listenerObj: WidgetListener) {
    }

    override fun onClick(v: View?) {
        // A null view matches no branch, so nothing happens.
        when(v?.id){
            binding.shareLink.id ->{
                val context = context
                val link =contactData.linkUrl
                val text = "Call ${contactData.tag} using  private and secured Vexaro ‘Call link’"
                val ownText =text ?: ApplicationContext.appConfig?.shareTextData?.myLinkText
                ?: context.getString(R.string.my_call_link_share_string)
                // The message is followed by a newline and the link, so for link L the shared text
                // ends in "\nL".
                val entireStr = ownText.plus("\n$link")
                ShareUtils.shareText(context, entireStr, "Call link")
                AnalyticsFacade.instance.track("call_link_mshare")
            }
            binding.call.id ->{
                // Opens the live call screen for this contact's link over the current activity's
                // content; activityContext must be a BaseActivity, or the cast throws.
                AppInstallChecker.addFragment((ApplicationContext.activityContext as BaseActivity).supportFragmentManager,
                    LiveCallFragment.newInstance(contactData.linkUrl)
                    , android.R.id.content, true, false, null, true)
            }
            binding.root.id -> {
                val view = binding.advance
                // Each tap on the root flips the extra panel between shown and gone.
                if (view.isVisible()) {
                    view.gone()
                } else {
                    view.visible()
                }
            }
            binding.deleteContact.id -> {
                // Exceptions inside the coroutine, such as a null id from extractId or a failed
                // request, are caught there.
                scope.launch {
                try {
                    val id  = contactData.linkUrl
                    // The delete request takes the id that extractId pulls out of the link URL,
                    // not the URL itself.
                    val resNew = DeepLinkHandler.extractId(id)
                    Log.i("TAG", "onClick: $resNew")
                    val res = ApiClient.createService("https://api.vexaro.example").deleteLinkContact(resNew!!)
                    if(res.isSuccessful){
                        // postValue is used instead of setValue because this runs on an IO thread;
                        // LiveData then delivers true to observers on the main thread.
                        CallStateHolder.callStateLiveData.postValue(true)
                    }
                }catch (e :Exception){
                }
                }
            }

            binding.editContact.id ->{
                val supportFragmentManager = (ApplicationContext.activityContext as BaseActivity).supportFragmentManager
                val bundle = Bundle()
                // SaveContactFragment receives the current name and link under the keys "name" and
                // "fixline_link".
                bundle.putString("name", contactData.tag)
                bundle.putString("fixline_link", contactData.linkUrl)
                val fragment = SaveContactFragment()
                fragment.arguments = bundle
                AppInstallChecker.addFragment(supportFragmentManager,
                    fragment,
                    android.R.id.content, false, true, null, true)
            }
        }
    }

}
