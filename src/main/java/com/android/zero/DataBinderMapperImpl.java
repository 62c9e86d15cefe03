/*
 * Maps layout resource ids to binding objects for the androidx data binding framework.
 * getDataBinder looks the id up in layoutResourceIndex, checks the root view's tag against the
 * expected "layout/<name>_0" string and builds the matching binding class. It throws when the tag
 * is missing or different. getLayoutId runs the other way, from a tag string back to an R.layout
 * id through InnerLayoutIdLookup.sKeys, and convertBrIdToString turns binding variable ids into
 * names through BrIdLookup. All three tables are static maps filled once in static initializers
 * and only read afterwards, so the index table, the tag table and the switch cases have to be
 * changed together when a layout is added or removed.
 */
package com.android.zero;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.LanguageSettingsBinding;
import app.databinding.CallLinksBindingImpl;
import app.databinding.CallScreenBinding;
import app.databinding.CameraFragmentBinding;
import app.databinding.CardDialogBinding;
import app.databinding.CategoryBinding;
import app.databinding.CategoryBinding2;
import app.databinding.CategoryItemBindingImpl;
import app.databinding.CategoryItemBindingImpl2;
import app.databinding.CommentBinding;
import app.databinding.ConfirmDialogBinding2;
import app.databinding.ConfirmDialogImplBinding;
import app.databinding.ContactSuggestionsBinding;
import app.databinding.ContactsBinding;
import app.databinding.ContentPagerBinding;
import app.databinding.CreatePostBinding2;
import app.databinding.CreatePostBinding3;
import app.databinding.CreatePostBinding4;
import app.databinding.DataItemBindingImpl;
import app.databinding.DialerBinding;
import app.databinding.DialerBinding2;
import app.databinding.ExtensionCodeBinding;
import app.databinding.FeedPostDetailBinding;
import app.databinding.FilterTabBindingImpl;
import app.databinding.FollowItemBinding3;
import app.databinding.ConfirmDialogBinding3;
import app.databinding.HomeBinding;
import app.databinding.ImageTitleBindingImpl;
import app.databinding.LanguageItemBindingImpl;
import app.databinding.LinkDetailsBinding;
import app.databinding.LocationPickerBinding;
import app.databinding.LocationSyncBindingImpl;
import app.databinding.MeetingCreateBinding;
import app.databinding.MeetingLinkBinding;
import app.databinding.MediaItemBinding;
import app.databinding.NameEntryBinding;
import app.databinding.OnlineUsersBinding;
import app.databinding.PeopleListBinding;
import app.databinding.QrShareLayoutBindingImpl;
import app.databinding.RecentCallsBinding;
import app.databinding.ReactionItemBinding;
import app.databinding.RecyclerInputLayoutBindingImpl;
import app.databinding.ScanQrLayoutBindingImpl;
import app.databinding.SearchBarBinding2;
import app.databinding.SearchBinding2;
import app.databinding.SearchFriendsBinding;
import app.databinding.ShareDialogBinding;
import app.databinding.ShareSheetBinding;
import app.databinding.ShareStatusBinding;
import app.databinding.SignupFormBinding;
import app.databinding.SingleTextBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.SplashScreenBinding;
import app.databinding.TabPagerBinding2;
import app.databinding.TabsBinding;
import app.databinding.TextItemBinding;
import app.databinding.TextMarkerBinding;
import app.databinding.ToolbarLayoutBindingImpl;
import app.databinding.UpdateLogsBinding;
import app.databinding.UserCallCardBinding;
import app.databinding.BottomSheetBinding;

/**
 * Holds no instance fields, and every method reads only the static tables below, so any instance
 * of this mapper returns the same results as any other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps each layout resource id to its local 1-based index.
  public static final SparseIntArray layoutResourceIndex = new SparseIntArray(61);

  static {
    // Indices run without gaps from 1 to 61, in alphabetical order of layout name. 0 is never used
    // as an index because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads
    // 0 as "not one of these layouts". The initial capacity of 61 equals the number of put calls.
    layoutResourceIndex.put(R.layout.activity_call_call, 1);
    layoutResourceIndex.put(R.layout.activity_camera, 2);
    layoutResourceIndex.put(R.layout.activity_login, 3);
    layoutResourceIndex.put(R.layout.activity_login_v1, 4);
    layoutResourceIndex.put(R.layout.activity_splash, 5);
    layoutResourceIndex.put(R.layout.bottom_sheet_add_contact, 6);
    layoutResourceIndex.put(R.layout.call_call_splash, 7);
    layoutResourceIndex.put(R.layout.call_logs_available, 8);
    layoutResourceIndex.put(R.layout.category_label, 9);
    layoutResourceIndex.put(R.layout.change_language_fragment, 10);
    layoutResourceIndex.put(R.layout.create_post_bottom_bar, 11);
    layoutResourceIndex.put(R.layout.create_post_type_itemview, 12);
    layoutResourceIndex.put(R.layout.filter_item_view, 13);
    layoutResourceIndex.put(R.layout.fragment_add_comment, 14);
    layoutResourceIndex.put(R.layout.fragment_bottom_sheet_extension, 15);
    layoutResourceIndex.put(R.layout.fragment_bottom_sheet_share, 16);
    layoutResourceIndex.put(R.layout.fragment_call_logs, 17);
    layoutResourceIndex.put(R.layout.fragment_contacts, 18);
    layoutResourceIndex.put(R.layout.fragment_create_meeting, 19);
    layoutResourceIndex.put(R.layout.fragment_link_detail, 20);
    layoutResourceIndex.put(R.layout.fragment_map_change_location, 21);
    layoutResourceIndex.put(R.layout.fragment_my_call_link, 22);
    layoutResourceIndex.put(R.layout.fragment_my_link, 23);
    layoutResourceIndex.put(R.layout.fragment_on_boarding, 24);
    layoutResourceIndex.put(R.layout.fragment_online_users, 25);
    layoutResourceIndex.put(R.layout.fragment_people_near, 26);
    layoutResourceIndex.put(R.layout.fragment_people_tab, 27);
    layoutResourceIndex.put(R.layout.fragment_reaction_info, 28);
    layoutResourceIndex.put(R.layout.fragment_recent_call, 29);
    layoutResourceIndex.put(R.layout.fragment_search_item_listing, 30);
    layoutResourceIndex.put(R.layout.fragment_search_item_tab, 31);
    layoutResourceIndex.put(R.layout.fragment_search_view, 32);
    layoutResourceIndex.put(R.layout.fragment_share, 33);
    layoutResourceIndex.put(R.layout.fragment_sync_contact, 34);
    layoutResourceIndex.put(R.layout.fragment_test_search, 35);
    layoutResourceIndex.put(R.layout.fragment_user_feedback, 36);
    layoutResourceIndex.put(R.layout.fragment_verification, 37);
    layoutResourceIndex.put(R.layout.generic_alert_dialog, 38);
    layoutResourceIndex.put(R.layout.generic_bottom_sheet, 39);
    layoutResourceIndex.put(R.layout.generic_error_view, 40);
    layoutResourceIndex.put(R.layout.generic_list_dialog, 41);
    layoutResourceIndex.put(R.layout.item_category_selected, 42);
    layoutResourceIndex.put(R.layout.item_category_un_selected, 43);
    layoutResourceIndex.put(R.layout.item_language_selection, 44);
    layoutResourceIndex.put(R.layout.item_upload_media, 45);
    layoutResourceIndex.put(R.layout.list_item, 46);
    layoutResourceIndex.put(R.layout.live_call_fragment, 47);
    layoutResourceIndex.put(R.layout.manage_meeting_fragment, 48);
    layoutResourceIndex.put(R.layout.options_bottom_sheet_dialog, 49);
    layoutResourceIndex.put(R.layout.options_item, 50);
    layoutResourceIndex.put(R.layout.people_list_row, 51);
    layoutResourceIndex.put(R.layout.post_fragment_layout, 52);
    layoutResourceIndex.put(R.layout.post_fragment_v2, 53);
    layoutResourceIndex.put(R.layout.post_type_selection_bottom_sheet, 54);
    layoutResourceIndex.put(R.layout.profile_image_popup_layout, 55);
    layoutResourceIndex.put(R.layout.reaction_item, 56);
    layoutResourceIndex.put(R.layout.record_audio_bottom_sheet, 57);
    layoutResourceIndex.put(R.layout.ringing_activity, 58);
    layoutResourceIndex.put(R.layout.rounded_tab_layout, 59);
    layoutResourceIndex.put(R.layout.share_options_item, 60);
    // 61 is the highest index, and the second switch in getDataBinder needs a case for each index
    // from 51 up to it, or that layout would fall through to a null result.
    layoutResourceIndex.put(R.layout.uploading_post_status, 61);
  }

  /**
   * Reports the other mappers this one is combined with; the list is sized for its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh list and a fresh base-adapters mapper from the androidx data binding library are
    // created on every call, and nothing is cached on this instance.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding variable id into its name through BrIdLookup: 0 gives "_all", 1 "meeting" and
   * 2 "viewModel".
   */
  @Override
  public String convertBrIdToString(int id) {
    // Any id other than 0, 1 or 2 gives null, because SparseArray.get returns null for a key it
    // does not hold.
    return BrIdLookup.brIdNames.get(id);
  }

  /**
   * Builds the binding for a single root view in two stages: the layout id becomes a local index,
   * then the view's tag is matched against the one tag accepted for that index. It returns null
   * only when the layout id is absent from layoutResourceIndex. For a known layout it either
   * returns a new binding or throws, so a caller can tell "not a layout of this mapper" apart from
   * a view whose tag does not fit its layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id missing from the table yields 0, which fails both the "> 0" test here and the ">
    // 50" test further down, and so ends at the final return null.
    int localizedLayoutId = layoutResourceIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the index is known to be positive. A view with no tag, passed
      // together with an unknown layout id, therefore returns null instead of throwing.
      final Object tag = view.getTag();
      // A null tag on a known layout is an error rather than a null result, since without a tag no
      // case below can confirm that the view matches the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only indices 1 to 50 have cases here. For 51 to 61 no case matches, control leaves this
      // block without returning, and the second block below handles them.
      switch(localizedLayoutId) {
        // Example: R.layout.activity_call_call has index 1. With the tag
        // "layout/activity_call_call_0", a new HomeBinding is returned. Any other non-null tag,
        // such as the tag of a different layout, throws IllegalArgumentException.
        case  1: {
          if ("layout/activity_call_call_0".equals(tag)) {
            return new HomeBinding(bindingComponent, view);
          }
          // The message names the layout without its "layout/" prefix and "_0" suffix, then
          // appends the tag that was actually received, so the mismatch can be read straight from
          // the exception.
          throw new IllegalArgumentException("The tag for activity_call_call is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new CameraFragmentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/activity_login_0".equals(tag)) {
            return new SignupFormBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/activity_login_v1_0".equals(tag)) {
            return new DialerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_v1 is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new SplashScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/bottom_sheet_add_contact_0".equals(tag)) {
            return new ScanQrLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_add_contact is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/call_call_splash_0".equals(tag)) {
            return new SplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for call_call_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/call_logs_available_0".equals(tag)) {
            return new UpdateLogsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for call_logs_available is invalid. Received: " + tag);
        }
        // category_label is one of two layouts the View[] overload also accepts. Here the single
        // view is wrapped in a one-element array, because SingleTextBinding's constructor is
        // called with an array of root views in both overloads.
        case  9: {
          if ("layout/category_label_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for category_label is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/change_language_fragment_0".equals(tag)) {
            return new LanguageSettingsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for change_language_fragment is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/create_post_bottom_bar_0".equals(tag)) {
            return new TextMarkerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_post_bottom_bar is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/create_post_type_itemview_0".equals(tag)) {
            return new CategoryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for create_post_type_itemview is invalid. Received: " + tag);
        }
        // Like case 9, filter_item_view is reachable from both overloads, and its binding is
        // always constructed from a View[]; a lone view becomes an array of length one.
        case  13: {
          if ("layout/filter_item_view_0".equals(tag)) {
            return new FilterTabBindingImpl(bindingComponent, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for filter_item_view is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/fragment_add_comment_0".equals(tag)) {
            return new CommentBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_add_comment is invalid. Received: " + tag);
        }
        case  15: {
          if ("layout/fragment_bottom_sheet_extension_0".equals(tag)) {
            return new ExtensionCodeBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_extension is invalid. Received: " + tag);
        }
        case  16: {
          if ("layout/fragment_bottom_sheet_share_0".equals(tag)) {
            return new ShareDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_sheet_share is invalid. Received: " + tag);
        }
        case  17: {
          if ("layout/fragment_call_logs_0".equals(tag)) {
            return new MeetingLinkBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_logs is invalid. Received: " + tag);
        }
        case  18: {
          if ("layout/fragment_contacts_0".equals(tag)) {
            return new ContactsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contacts is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/fragment_create_meeting_0".equals(tag)) {
            return new MeetingCreateBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_meeting is invalid. Received: " + tag);
        }
        case  20: {
          if ("layout/fragment_link_detail_0".equals(tag)) {
            return new LinkDetailsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_link_detail is invalid. Received: " + tag);
        }
        case  21: {
          if ("layout/fragment_map_change_location_0".equals(tag)) {
            return new LocationPickerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_map_change_location is invalid. Received: " + tag);
        }
        case  22: {
          if ("layout/fragment_my_call_link_0".equals(tag)) {
            return new ToolbarLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_call_link is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/fragment_my_link_0".equals(tag)) {
            return new CallLinksBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_link is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/fragment_on_boarding_0".equals(tag)) {
            return new ContentPagerBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_on_boarding is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/fragment_online_users_0".equals(tag)) {
            return new OnlineUsersBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_online_users is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/fragment_people_near_0".equals(tag)) {
            return new ContactSuggestionsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_people_near is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/fragment_people_tab_0".equals(tag)) {
            return new SearchFriendsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_people_tab is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/fragment_reaction_info_0".equals(tag)) {
            return new FeedPostDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_reaction_info is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/fragment_recent_call_0".equals(tag)) {
            return new RecentCallsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_call is invalid. Received: " + tag);
        }
        case  30: {
          if ("layout/fragment_search_item_listing_0".equals(tag)) {
            return new TabPagerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_item_listing is invalid. Received: " + tag);
        }
        case  31: {
          if ("layout/fragment_search_item_tab_0".equals(tag)) {
            return new TabsBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_item_tab is invalid. Received: " + tag);
        }
        case  32: {
          if ("layout/fragment_search_view_0".equals(tag)) {
            return new SearchBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_view is invalid. Received: " + tag);
        }
        case  33: {
          if ("layout/fragment_share_0".equals(tag)) {
            return new QrShareLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_share is invalid. Received: " + tag);
        }
        case  34: {
          if ("layout/fragment_sync_contact_0".equals(tag)) {
            return new LocationSyncBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sync_contact is invalid. Received: " + tag);
        }
        case  35: {
          if ("layout/fragment_test_search_0".equals(tag)) {
            return new SearchBarBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test_search is invalid. Received: " + tag);
        }
        case  36: {
          if ("layout/fragment_user_feedback_0".equals(tag)) {
            return new NameEntryBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_user_feedback is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/fragment_verification_0".equals(tag)) {
            return new DialerBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification is invalid. Received: " + tag);
        }
        case  38: {
          if ("layout/generic_alert_dialog_0".equals(tag)) {
            return new ConfirmDialogBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_alert_dialog is invalid. Received: " + tag);
        }
        case  39: {
          if ("layout/generic_bottom_sheet_0".equals(tag)) {
            return new ConfirmDialogImplBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_bottom_sheet is invalid. Received: " + tag);
        }
        case  40: {
          if ("layout/generic_error_view_0".equals(tag)) {
            return new ConfirmDialogBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_error_view is invalid. Received: " + tag);
        }
        case  41: {
          if ("layout/generic_list_dialog_0".equals(tag)) {
            return new CardDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for generic_list_dialog is invalid. Received: " + tag);
        }
        // Each case accepts only its own tag. A view tagged for item_category_un_selected but
        // passed with the id of item_category_selected throws here instead of being built with the
        // other binding class.
        case  42: {
          if ("layout/item_category_selected_0".equals(tag)) {
            return new CategoryItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_selected is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/item_category_un_selected_0".equals(tag)) {
            return new CategoryItemBindingImpl2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_category_un_selected is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/item_language_selection_0".equals(tag)) {
            return new LanguageItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_language_selection is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/item_upload_media_0".equals(tag)) {
            return new MediaItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_upload_media is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/list_item_0".equals(tag)) {
            return new TextItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for list_item is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/live_call_fragment_0".equals(tag)) {
            return new ShareSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for live_call_fragment is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/manage_meeting_fragment_0".equals(tag)) {
            return new PeopleListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for manage_meeting_fragment is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/options_bottom_sheet_dialog_0".equals(tag)) {
            return new RecyclerInputLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for options_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // Index 50 is the last case in this switch, and the next index, 51, is the first one
        // handled by the block that follows.
        case  50: {
          if ("layout/options_item_0".equals(tag)) {
            return new DataItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for options_item is invalid. Received: " + tag);
        }
      }
    }
    // Layout indices above 50 are handled in a second block.
    if(localizedLayoutId > 50) {
      // This point is reached only for indices 51 to 61, since every case from 1 to 50 either
      // returns or throws. The tag is fetched and null-checked again because the variable from the
      // first block went out of scope at its closing brace.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch repeats the pattern of the first one with its own cases. An index from 1 to 50
      // can never arrive here.
      switch(localizedLayoutId) {
        // Example: R.layout.people_list_row has index 51. The first switch has no case 51, so
        // execution falls out of it and reaches this case, which returns FollowItemBinding3 when
        // the tag is "layout/people_list_row_0".
        case  51: {
          if ("layout/people_list_row_0".equals(tag)) {
            return new FollowItemBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for people_list_row is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/post_fragment_layout_0".equals(tag)) {
            return new CreatePostBinding3(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_fragment_layout is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/post_fragment_v2_0".equals(tag)) {
            return new CreatePostBinding4(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_fragment_v2 is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/post_type_selection_bottom_sheet_0".equals(tag)) {
            return new BottomSheetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for post_type_selection_bottom_sheet is invalid. Received: " + tag);
        }
        case  55: {
          if ("layout/profile_image_popup_layout_0".equals(tag)) {
            return new UserCallCardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for profile_image_popup_layout is invalid. Received: " + tag);
        }
        case  56: {
          if ("layout/reaction_item_0".equals(tag)) {
            return new ReactionItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for reaction_item is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/record_audio_bottom_sheet_0".equals(tag)) {
            return new CreatePostBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for record_audio_bottom_sheet is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/ringing_activity_0".equals(tag)) {
            return new CallScreenBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ringing_activity is invalid. Received: " + tag);
        }
        case  59: {
          if ("layout/rounded_tab_layout_0".equals(tag)) {
            return new CategoryBinding2(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rounded_tab_layout is invalid. Received: " + tag);
        }
        case  60: {
          if ("layout/share_options_item_0".equals(tag)) {
            return new ImageTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for share_options_item is invalid. Received: " + tag);
        }
        // 61 is the highest value stored in layoutResourceIndex, so while that table is unchanged
        // no larger index can reach this switch.
        case  61: {
          if ("layout/uploading_post_status_0".equals(tag)) {
            return new ShareStatusBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for uploading_post_status is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layout id absent from layoutResourceIndex, because every stored index
    // from 1 to 61 has a case that returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a root view's tag string to its R.layout id. 0 means "unknown", both for a
   * null tag and for a tag that is not a key in sKeys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered with 0 at once, without consulting the map.
    if (tag == null) {
      return 0;
    }
    // The map is read into a boxed Integer so that a missing key can be seen as null before any
    // conversion to int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is unboxed only after the null check, so an unknown tag such as
    // "layout/list_item_1" returns 0 instead of throwing NullPointerException. Example:
    // "layout/list_item_0" returns R.layout.list_item.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for bindings built from several root views. Only category_label (index 9) and
   * filter_item_view (index 13) have cases. Every other layout id, known or unknown, ends in null
   * unless the first view's missing tag throws first.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, because the tag check below reads
    // views[0].
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same index table as the single-view overload, so a layout id that overload does not
    // know gives null here as well.
    int localizedLayoutId = layoutResourceIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The remaining views go to the binding constructor as
      // they are.
      final Object tag = views[0].getTag();
      // The null-tag check runs for every known layout, so a first view without a tag throws even
      // for a layout this switch has no case for.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known indices other than 9 and 13 match no case, leave the switch and reach the return
      // null below, even when their tag is the correct one.
      switch(localizedLayoutId) {
        case  9: {
          if ("layout/category_label_0".equals(tag)) {
            return new SingleTextBinding(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for category_label is invalid. Received: " + tag);
        }
        // As in case 9, the entire array is handed to the constructor, unlike the single-view
        // overload, which builds a one-element array.
        case  13: {
          if ("layout/filter_item_view_0".equals(tag)) {
            return new FilterTabBindingImpl(bindingComponent, views);
          }
          throw new IllegalArgumentException("The tag for filter_item_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids, and for known ids other than 9 and 13 whose first view has a
    // tag.
    return null;
  }

  /**
   * Table from binding variable ids to their names, read only by convertBrIdToString.
   */
  public static class BrIdLookup {
    /**
     * The capacity of 3 equals the number of entries, ids 0 to 2.
     */
    public static final SparseArray<String> brIdNames = new SparseArray<String>(3);

    static {
      // Id 0 is the "_all" entry, separate from the named variables at ids 1 and 2.
      brIdNames.put(0, "_all");
      brIdNames.put(1, "meeting");
      brIdNames.put(2, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key is the exact tag string that a case there
   * accepts, and each value is the R.layout id that layoutResourceIndex maps to that same case's
   * index.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The initial capacity of 61 equals the number of put calls below.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Keys follow the same alphabetical order as layoutResourceIndex. If a tag were added here
      // without a matching index entry and switch case, getLayoutId would return an id that
      // getDataBinder then answers with null.
      sKeys.put("layout/activity_call_call_0", R.layout.activity_call_call);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_v1_0", R.layout.activity_login_v1);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/bottom_sheet_add_contact_0", R.layout.bottom_sheet_add_contact);
      sKeys.put("layout/call_call_splash_0", R.layout.call_call_splash);
      sKeys.put("layout/call_logs_available_0", R.layout.call_logs_available);
      sKeys.put("layout/category_label_0", R.layout.category_label);
      sKeys.put("layout/change_language_fragment_0", R.layout.change_language_fragment);
      sKeys.put("layout/create_post_bottom_bar_0", R.layout.create_post_bottom_bar);
      sKeys.put("layout/create_post_type_itemview_0", R.layout.create_post_type_itemview);
      sKeys.put("layout/filter_item_view_0", R.layout.filter_item_view);
      sKeys.put("layout/fragment_add_comment_0", R.layout.fragment_add_comment);
      sKeys.put("layout/fragment_bottom_sheet_extension_0", R.layout.fragment_bottom_sheet_extension);
      sKeys.put("layout/fragment_bottom_sheet_share_0", R.layout.fragment_bottom_sheet_share);
      sKeys.put("layout/fragment_call_logs_0", R.layout.fragment_call_logs);
      sKeys.put("layout/fragment_contacts_0", R.layout.fragment_contacts);
      sKeys.put("layout/fragment_create_meeting_0", R.layout.fragment_create_meeting);
      sKeys.put("layout/fragment_link_detail_0", R.layout.fragment_link_detail);
      sKeys.put("layout/fragment_map_change_location_0", R.layout.fragment_map_change_location);
      sKeys.put("layout/fragment_my_call_link_0", R.layout.fragment_my_call_link);
      sKeys.put("layout/fragment_my_link_0", R.layout.fragment_my_link);
      sKeys.put("layout/fragment_on_boarding_0", R.layout.fragment_on_boarding);
      sKeys.put("layout/fragment_online_users_0", R.layout.fragment_online_users);
      sKeys.put("layout/fragment_people_near_0", R.layout.fragment_people_near);
      sKeys.put("layout/fragment_people_tab_0", R.layout.fragment_people_tab);
      sKeys.put("layout/fragment_reaction_info_0", R.layout.fragment_reaction_info);
      sKeys.put("layout/fragment_recent_call_0", R.layout.fragment_recent_call);
      sKeys.put("layout/fragment_search_item_listing_0", R.layout.fragment_search_item_listing);
      sKeys.put("layout/fragment_search_item_tab_0", R.layout.fragment_search_item_tab);
      sKeys.put("layout/fragment_search_view_0", R.layout.fragment_search_view);
      sKeys.put("layout/fragment_share_0", R.layout.fragment_share);
      sKeys.put("layout/fragment_sync_contact_0", R.layout.fragment_sync_contact);
      sKeys.put("layout/fragment_test_search_0", R.layout.fragment_test_search);
      sKeys.put("layout/fragment_user_feedback_0", R.layout.fragment_user_feedback);
      sKeys.put("layout/fragment_verification_0", R.layout.fragment_verification);
      sKeys.put("layout/generic_alert_dialog_0", R.layout.generic_alert_dialog);
      sKeys.put("layout/generic_bottom_sheet_0", R.layout.generic_bottom_sheet);
      sKeys.put("layout/generic_error_view_0", R.layout.generic_error_view);
      sKeys.put("layout/generic_list_dialog_0", R.layout.generic_list_dialog);
      sKeys.put("layout/item_category_selected_0", R.layout.item_category_selected);
      sKeys.put("layout/item_category_un_selected_0", R.layout.item_category_un_selected);
      sKeys.put("layout/item_language_selection_0", R.layout.item_language_selection);
      sKeys.put("layout/item_upload_media_0", R.layout.item_upload_media);
      sKeys.put("layout/list_item_0", R.layout.list_item);
      sKeys.put("layout/live_call_fragment_0", R.layout.live_call_fragment);
      sKeys.put("layout/manage_meeting_fragment_0", R.layout.manage_meeting_fragment);
      sKeys.put("layout/options_bottom_sheet_dialog_0", R.layout.options_bottom_sheet_dialog);
      sKeys.put("layout/options_item_0", R.layout.options_item);
      sKeys.put("layout/people_list_row_0", R.layout.people_list_row);
      sKeys.put("layout/post_fragment_layout_0", R.layout.post_fragment_layout);
      sKeys.put("layout/post_fragment_v2_0", R.layout.post_fragment_v2);
      sKeys.put("layout/post_type_selection_bottom_sheet_0", R.layout.post_type_selection_bottom_sheet);
      sKeys.put("layout/profile_image_popup_layout_0", R.layout.profile_image_popup_layout);
      sKeys.put("layout/reaction_item_0", R.layout.reaction_item);
      sKeys.put("layout/record_audio_bottom_sheet_0", R.layout.record_audio_bottom_sheet);
      sKeys.put("layout/ringing_activity_0", R.layout.ringing_activity);
      sKeys.put("layout/rounded_tab_layout_0", R.layout.rounded_tab_layout);
      sKeys.put("layout/share_options_item_0", R.layout.share_options_item);
      // The last entry pairs with index 61 in layoutResourceIndex and with the final case of the
      // second switch in getDataBinder.
      sKeys.put("layout/uploading_post_status_0", R.layout.uploading_post_status);
    }
  }
}
