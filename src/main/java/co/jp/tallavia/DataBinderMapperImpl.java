/*
 * Maps Android layout resource ids and root-view tag strings to data binding objects for 61
 * layouts, and maps binding variable ids to their names. getDataBinder turns a layout resource id
 * into an internal id from 1 to 61 through INTERNAL_LAYOUT_ID_LOOKUP and checks that the root view
 * has a tag. It then hands off to one of two switch methods, split at 50 entries, which compare
 * the tag and build the matching BindingImpl. getLayoutId goes the other way, from tag string to
 * resource id, through InnerLayoutIdLookup, and convertBrIdToString reads InnerBrLookup. Static
 * initializers fill each table once, and nothing else in this class writes to them;
 * collectDependencies adds the base adapters mapper from the androidx data binding library.
 */
package co.jp.tallavia;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import co.jp.tallavia.databinding.ActionbarBindingImpl;
import co.jp.tallavia.databinding.ActionbarUserBindingImpl;
import co.jp.tallavia.databinding.ActivityIpostRegisterBindingImpl;
import co.jp.tallavia.databinding.ActivityMainBindingImpl;
import co.jp.tallavia.databinding.ActivityQrcodeScannerBindingImpl;
import co.jp.tallavia.databinding.ActivitySplashBindingImpl;
import co.jp.tallavia.databinding.ActivityTermAndPolicyBindingImpl;
import co.jp.tallavia.databinding.DialogWebBasicAuthBindingImpl;
import co.jp.tallavia.databinding.DialogWebviewBindingImpl;
import co.jp.tallavia.databinding.FragmentCategoryContentBindingImpl;
import co.jp.tallavia.databinding.FragmentContentDetailBindingImpl;
import co.jp.tallavia.databinding.FragmentContentsBindingImpl;
import co.jp.tallavia.databinding.FragmentConversationBindingImpl;
import co.jp.tallavia.databinding.FragmentDialogNewsPopupBindingImpl;
import co.jp.tallavia.databinding.FragmentDialogPreviewImageBindingImpl;
import co.jp.tallavia.databinding.FragmentDialogPreviewImageSendingBindingImpl;
import co.jp.tallavia.databinding.FragmentDialogQuestionsBindingImpl;
import co.jp.tallavia.databinding.FragmentDialogRedeemItemBindingImpl;
import co.jp.tallavia.databinding.FragmentDialogStampTutorialBindingImpl;
import co.jp.tallavia.databinding.FragmentEventBindingImpl;
import co.jp.tallavia.databinding.FragmentEventDetailBindingImpl;
import co.jp.tallavia.databinding.FragmentForgotPasswordBindingImpl;
import co.jp.tallavia.databinding.FragmentFunctionsListBindingImpl;
import co.jp.tallavia.databinding.FragmentHistoryBindingImpl;
import co.jp.tallavia.databinding.FragmentHtmlBindingImpl;
import co.jp.tallavia.databinding.FragmentLoginBindingImpl;
import co.jp.tallavia.databinding.FragmentMenuDetailBindingImpl;
import co.jp.tallavia.databinding.FragmentNewDetailBindingImpl;
import co.jp.tallavia.databinding.FragmentNewsBindingImpl;
import co.jp.tallavia.databinding.FragmentProfileDeleteBindingImpl;
import co.jp.tallavia.databinding.FragmentProfilePreviewBindingImpl;
import co.jp.tallavia.databinding.FragmentProfileSettingBindingImpl;
import co.jp.tallavia.databinding.FragmentStampBindingImpl;
import co.jp.tallavia.databinding.FragmentSupportBindingImpl;
import co.jp.tallavia.databinding.FragmentTermPolicyBindingImpl;
import co.jp.tallavia.databinding.FragmentUsersBindingImpl;
import co.jp.tallavia.databinding.ItemAnswerBindingImpl;
import co.jp.tallavia.databinding.ItemChatOtherBindingImpl;
import co.jp.tallavia.databinding.ItemChatUserBindingImpl;
import co.jp.tallavia.databinding.ItemContentLargeCategoryBindingImpl;
import co.jp.tallavia.databinding.ItemContentSubCategoryRectangleBindingImpl;
import co.jp.tallavia.databinding.ItemContentSubCategorySquareBindingImpl;
import co.jp.tallavia.databinding.ItemDialogQuestionCheckboxBindingImpl;
import co.jp.tallavia.databinding.ItemDialogQuestionRadioBindingImpl;
import co.jp.tallavia.databinding.ItemFunctionsListBindingImpl;
import co.jp.tallavia.databinding.ItemHistoryBindingImpl;
import co.jp.tallavia.databinding.ItemListCategoryContentBindingImpl;
import co.jp.tallavia.databinding.ItemMenuBindingImpl;
import co.jp.tallavia.databinding.ItemNewsHorizontalBindingImpl;
import co.jp.tallavia.databinding.ItemNewsVerticalBindingImpl;
import co.jp.tallavia.databinding.ItemQuestionBindingImpl;
import co.jp.tallavia.databinding.ItemQuestionPreviewBindingImpl;
import co.jp.tallavia.databinding.ItemRedeemBindingImpl;
import co.jp.tallavia.databinding.ItemSquareFunctionsListBindingImpl;
import co.jp.tallavia.databinding.ItemStampBindingImpl;
import co.jp.tallavia.databinding.ItemSupportAdminBindingImpl;
import co.jp.tallavia.databinding.ItemSupportUserBindingImpl;
import co.jp.tallavia.databinding.ItemUserBindingImpl;
import co.jp.tallavia.databinding.LoadingBindingImpl;
import co.jp.tallavia.databinding.LoadmoreBindingImpl;
import co.jp.tallavia.databinding.LoadmoreHorizontalBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Works as a DataBinderMapper for the data binding library. Every lookup it offers reads the
 * static tables below, so instances hold no state of their own and any number of them give the
 * same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout ids run densely from 1 to 61. 0 is never used, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats any result not above 0 as an unknown
   * layout.
   */
  private static final int LAYOUT_ACTIONBAR = 1;

  private static final int LAYOUT_ACTIONBARUSER = 2;

  private static final int LAYOUT_ACTIVITYIPOSTREGISTER = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYQRCODESCANNER = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_ACTIVITYTERMANDPOLICY = 7;

  private static final int LAYOUT_DIALOGWEBBASICAUTH = 8;

  private static final int LAYOUT_DIALOGWEBVIEW = 9;

  /**
   * Each constant must appear in exactly one put in the static block below and in one case of a
   * switch method. Its numeric value, not its name, decides which switch method handles it, so
   * renumbering a constant can move it to the other block.
   */
  private static final int LAYOUT_FRAGMENTCATEGORYCONTENT = 10;

  private static final int LAYOUT_FRAGMENTCONTENTDETAIL = 11;

  private static final int LAYOUT_FRAGMENTCONTENTS = 12;

  private static final int LAYOUT_FRAGMENTCONVERSATION = 13;

  private static final int LAYOUT_FRAGMENTDIALOGNEWSPOPUP = 14;

  private static final int LAYOUT_FRAGMENTDIALOGPREVIEWIMAGE = 15;

  private static final int LAYOUT_FRAGMENTDIALOGPREVIEWIMAGESENDING = 16;

  private static final int LAYOUT_FRAGMENTDIALOGQUESTIONS = 17;

  private static final int LAYOUT_FRAGMENTDIALOGREDEEMITEM = 18;

  private static final int LAYOUT_FRAGMENTDIALOGSTAMPTUTORIAL = 19;

  private static final int LAYOUT_FRAGMENTEVENT = 20;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 21;

  private static final int LAYOUT_FRAGMENTFORGOTPASSWORD = 22;

  private static final int LAYOUT_FRAGMENTFUNCTIONSLIST = 23;

  private static final int LAYOUT_FRAGMENTHISTORY = 24;

  private static final int LAYOUT_FRAGMENTHTML = 25;

  private static final int LAYOUT_FRAGMENTLOGIN = 26;

  private static final int LAYOUT_FRAGMENTMENUDETAIL = 27;

  private static final int LAYOUT_FRAGMENTNEWDETAIL = 28;

  private static final int LAYOUT_FRAGMENTNEWS = 29;

  private static final int LAYOUT_FRAGMENTPROFILEDELETE = 30;

  private static final int LAYOUT_FRAGMENTPROFILEPREVIEW = 31;

  private static final int LAYOUT_FRAGMENTPROFILESETTING = 32;

  private static final int LAYOUT_FRAGMENTSTAMP = 33;

  private static final int LAYOUT_FRAGMENTSUPPORT = 34;

  private static final int LAYOUT_FRAGMENTTERMPOLICY = 35;

  private static final int LAYOUT_FRAGMENTUSERS = 36;

  /**
   * Ids from 37 up to 50 still belong to the first block, because (id - 1) / 50 is 0 for all of
   * them.
   */
  private static final int LAYOUT_ITEMANSWER = 37;

  private static final int LAYOUT_ITEMCHATOTHER = 38;

  private static final int LAYOUT_ITEMCHATUSER = 39;

  private static final int LAYOUT_ITEMCONTENTLARGECATEGORY = 40;

  private static final int LAYOUT_ITEMCONTENTSUBCATEGORYRECTANGLE = 41;

  private static final int LAYOUT_ITEMCONTENTSUBCATEGORYSQUARE = 42;

  private static final int LAYOUT_ITEMDIALOGQUESTIONCHECKBOX = 43;

  private static final int LAYOUT_ITEMDIALOGQUESTIONRADIO = 44;

  private static final int LAYOUT_ITEMFUNCTIONSLIST = 45;

  private static final int LAYOUT_ITEMHISTORY = 46;

  private static final int LAYOUT_ITEMLISTCATEGORYCONTENT = 47;

  private static final int LAYOUT_ITEMMENU = 48;

  private static final int LAYOUT_ITEMNEWSHORIZONTAL = 49;

  /**
   * 50 is the last id handled by internalGetViewDataBinding0, since (50 - 1) / 50 = 0 in
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMNEWSVERTICAL = 50;

  /**
   * 51 is the first id sent to internalGetViewDataBinding1, since (51 - 1) / 50 = 1. A new layout
   * numbered 62 would also land in that block and would need a case there.
   */
  private static final int LAYOUT_ITEMQUESTION = 51;

  private static final int LAYOUT_ITEMQUESTIONPREVIEW = 52;

  private static final int LAYOUT_ITEMREDEEM = 53;

  private static final int LAYOUT_ITEMSQUAREFUNCTIONSLIST = 54;

  private static final int LAYOUT_ITEMSTAMP = 55;

  private static final int LAYOUT_ITEMSUPPORTADMIN = 56;

  private static final int LAYOUT_ITEMSUPPORTUSER = 57;

  private static final int LAYOUT_ITEMUSER = 58;

  private static final int LAYOUT_LOADING = 59;

  private static final int LAYOUT_LOADMORE = 60;

  /**
   * 61 is the highest id. Ids up to 100 would still compute block 1, while 101 would compute block
   * 2, which getDataBinder has no branch for, so it would return null.
   */
  private static final int LAYOUT_LOADMOREHORIZONTAL = 61;

  /**
   * Translates an R.layout resource id into the internal id above. The initial capacity of 61
   * equals the number of puts in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put pairs a resource id with its internal id. Every layout listed here also needs a
    // case with a matching tag string in a switch method; otherwise that method finds no case and
    // getDataBinder returns null for the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar, LAYOUT_ACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_user, LAYOUT_ACTIONBARUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ipost_register, LAYOUT_ACTIVITYIPOSTREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_qrcode_scanner, LAYOUT_ACTIVITYQRCODESCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_term_and_policy, LAYOUT_ACTIVITYTERMANDPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_web_basic_auth, LAYOUT_DIALOGWEBBASICAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_webview, LAYOUT_DIALOGWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_category_content, LAYOUT_FRAGMENTCATEGORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_content_detail, LAYOUT_FRAGMENTCONTENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contents, LAYOUT_FRAGMENTCONTENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conversation, LAYOUT_FRAGMENTCONVERSATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_news_popup, LAYOUT_FRAGMENTDIALOGNEWSPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_preview_image, LAYOUT_FRAGMENTDIALOGPREVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_preview_image_sending, LAYOUT_FRAGMENTDIALOGPREVIEWIMAGESENDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_questions, LAYOUT_FRAGMENTDIALOGQUESTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_redeem_item, LAYOUT_FRAGMENTDIALOGREDEEMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_stamp_tutorial, LAYOUT_FRAGMENTDIALOGSTAMPTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event, LAYOUT_FRAGMENTEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_forgot_password, LAYOUT_FRAGMENTFORGOTPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_functions_list, LAYOUT_FRAGMENTFUNCTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_html, LAYOUT_FRAGMENTHTML);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_menu_detail, LAYOUT_FRAGMENTMENUDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_detail, LAYOUT_FRAGMENTNEWDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_delete, LAYOUT_FRAGMENTPROFILEDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_preview, LAYOUT_FRAGMENTPROFILEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_setting, LAYOUT_FRAGMENTPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stamp, LAYOUT_FRAGMENTSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support, LAYOUT_FRAGMENTSUPPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_term_policy, LAYOUT_FRAGMENTTERMPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_users, LAYOUT_FRAGMENTUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_answer, LAYOUT_ITEMANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_other, LAYOUT_ITEMCHATOTHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chat_user, LAYOUT_ITEMCHATUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_large_category, LAYOUT_ITEMCONTENTLARGECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_sub_category_rectangle, LAYOUT_ITEMCONTENTSUBCATEGORYRECTANGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_content_sub_category_square, LAYOUT_ITEMCONTENTSUBCATEGORYSQUARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_question_checkbox, LAYOUT_ITEMDIALOGQUESTIONCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_question_radio, LAYOUT_ITEMDIALOGQUESTIONRADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_functions_list, LAYOUT_ITEMFUNCTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_category_content, LAYOUT_ITEMLISTCATEGORYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_menu, LAYOUT_ITEMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_horizontal, LAYOUT_ITEMNEWSHORIZONTAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_vertical, LAYOUT_ITEMNEWSVERTICAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question, LAYOUT_ITEMQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_question_preview, LAYOUT_ITEMQUESTIONPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_redeem, LAYOUT_ITEMREDEEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_square_functions_list, LAYOUT_ITEMSQUAREFUNCTIONSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stamp, LAYOUT_ITEMSTAMP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_admin, LAYOUT_ITEMSUPPORTADMIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_support_user, LAYOUT_ITEMSUPPORTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_user, LAYOUT_ITEMUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading, LAYOUT_LOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loadmore, LAYOUT_LOADMORE);
    // Last entry. Removing any put makes SparseIntArray.get return 0 for that layout, so
    // getDataBinder returns null without reading the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loadmore_horizontal, LAYOUT_LOADMOREHORIZONTAL);
  }

  /**
   * Builds the binding for internal ids 1 to 50. Each case compares its expected tag string with
   * the view's tag, with the literal on the left, so a tag that is not a String just fails the
   * match. On a match it builds that layout's BindingImpl from the given component and view. On a
   * mismatch it throws IllegalArgumentException, naming the layout and the tag it received. An id
   * outside 1 to 50 matches no case and ends in the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case labels are internal ids, not resource ids, so callers must pass the value that came
    // out of INTERNAL_LAYOUT_ID_LOOKUP, never layoutId itself.
    switch(internalId) {
      case  LAYOUT_ACTIONBAR: {
        // Example: for internal id 1, a root view tagged "layout/actionbar_0" yields an
        // ActionbarBindingImpl. A view tagged "layout/actionbar_user_0" reaches the throw below,
        // even though that tag is valid for id 2.
        if ("layout/actionbar_0".equals(tag)) {
          return new ActionbarBindingImpl(component, view);
        }
        // The message appends the received tag through string concatenation, so the caller sees
        // what was actually set on the view, including a tag of another type.
        throw new IllegalArgumentException("The tag for actionbar is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIONBARUSER: {
        if ("layout/actionbar_user_0".equals(tag)) {
          return new ActionbarUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for actionbar_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIPOSTREGISTER: {
        if ("layout/activity_ipost_register_0".equals(tag)) {
          return new ActivityIpostRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ipost_register is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODESCANNER: {
        if ("layout/activity_qrcode_scanner_0".equals(tag)) {
          return new ActivityQrcodeScannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode_scanner is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTERMANDPOLICY: {
        if ("layout/activity_term_and_policy_0".equals(tag)) {
          return new ActivityTermAndPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_term_and_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBBASICAUTH: {
        if ("layout/dialog_web_basic_auth_0".equals(tag)) {
          return new DialogWebBasicAuthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_web_basic_auth is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGWEBVIEW: {
        if ("layout/dialog_webview_0".equals(tag)) {
          return new DialogWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_webview is invalid. Received: " + tag);
      }
      // From here on each case follows the same pattern of one exact tag string, one BindingImpl
      // class and one error message naming the layout.
      case  LAYOUT_FRAGMENTCATEGORYCONTENT: {
        if ("layout/fragment_category_content_0".equals(tag)) {
          return new FragmentCategoryContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTDETAIL: {
        if ("layout/fragment_content_detail_0".equals(tag)) {
          return new FragmentContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTENTS: {
        if ("layout/fragment_contents_0".equals(tag)) {
          return new FragmentContentsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contents is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONVERSATION: {
        if ("layout/fragment_conversation_0".equals(tag)) {
          return new FragmentConversationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_conversation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGNEWSPOPUP: {
        if ("layout/fragment_dialog_news_popup_0".equals(tag)) {
          return new FragmentDialogNewsPopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_news_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGPREVIEWIMAGE: {
        if ("layout/fragment_dialog_preview_image_0".equals(tag)) {
          return new FragmentDialogPreviewImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_preview_image is invalid. Received: " + tag);
      }
      // Tag equality is exact, so a view tagged "layout/fragment_dialog_preview_image_0" does not
      // match here, even though this tag starts with the same text; it throws instead.
      case  LAYOUT_FRAGMENTDIALOGPREVIEWIMAGESENDING: {
        if ("layout/fragment_dialog_preview_image_sending_0".equals(tag)) {
          return new FragmentDialogPreviewImageSendingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_preview_image_sending is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGQUESTIONS: {
        if ("layout/fragment_dialog_questions_0".equals(tag)) {
          return new FragmentDialogQuestionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_questions is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGREDEEMITEM: {
        if ("layout/fragment_dialog_redeem_item_0".equals(tag)) {
          return new FragmentDialogRedeemItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_redeem_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDIALOGSTAMPTUTORIAL: {
        if ("layout/fragment_dialog_stamp_tutorial_0".equals(tag)) {
          return new FragmentDialogStampTutorialBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dialog_stamp_tutorial is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENT: {
        if ("layout/fragment_event_0".equals(tag)) {
          return new FragmentEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFORGOTPASSWORD: {
        if ("layout/fragment_forgot_password_0".equals(tag)) {
          return new FragmentForgotPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_forgot_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFUNCTIONSLIST: {
        if ("layout/fragment_functions_list_0".equals(tag)) {
          return new FragmentFunctionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_functions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHTML: {
        if ("layout/fragment_html_0".equals(tag)) {
          return new FragmentHtmlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_html is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGIN: {
        if ("layout/fragment_login_0".equals(tag)) {
          return new FragmentLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMENUDETAIL: {
        if ("layout/fragment_menu_detail_0".equals(tag)) {
          return new FragmentMenuDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_menu_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWDETAIL: {
        if ("layout/fragment_new_detail_0".equals(tag)) {
          return new FragmentNewDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWS: {
        if ("layout/fragment_news_0".equals(tag)) {
          return new FragmentNewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEDELETE: {
        if ("layout/fragment_profile_delete_0".equals(tag)) {
          return new FragmentProfileDeleteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_delete is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPREVIEW: {
        if ("layout/fragment_profile_preview_0".equals(tag)) {
          return new FragmentProfilePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESETTING: {
        if ("layout/fragment_profile_setting_0".equals(tag)) {
          return new FragmentProfileSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAMP: {
        if ("layout/fragment_stamp_0".equals(tag)) {
          return new FragmentStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stamp is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUPPORT: {
        if ("layout/fragment_support_0".equals(tag)) {
          return new FragmentSupportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_support is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTERMPOLICY: {
        if ("layout/fragment_term_policy_0".equals(tag)) {
          return new FragmentTermPolicyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_term_policy is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERS: {
        if ("layout/fragment_users_0".equals(tag)) {
          return new FragmentUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_users is invalid. Received: " + tag);
      }
      // This case and the ones after it up to id 50 stay in this method; moving any of them needs
      // a matching change to the block arithmetic in getDataBinder.
      case  LAYOUT_ITEMANSWER: {
        if ("layout/item_answer_0".equals(tag)) {
          return new ItemAnswerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_answer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATOTHER: {
        if ("layout/item_chat_other_0".equals(tag)) {
          return new ItemChatOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_other is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCHATUSER: {
        if ("layout/item_chat_user_0".equals(tag)) {
          return new ItemChatUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_chat_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTLARGECATEGORY: {
        if ("layout/item_content_large_category_0".equals(tag)) {
          return new ItemContentLargeCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_large_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTSUBCATEGORYRECTANGLE: {
        if ("layout/item_content_sub_category_rectangle_0".equals(tag)) {
          return new ItemContentSubCategoryRectangleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_sub_category_rectangle is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTENTSUBCATEGORYSQUARE: {
        if ("layout/item_content_sub_category_square_0".equals(tag)) {
          return new ItemContentSubCategorySquareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_content_sub_category_square is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGQUESTIONCHECKBOX: {
        if ("layout/item_dialog_question_checkbox_0".equals(tag)) {
          return new ItemDialogQuestionCheckboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_question_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDIALOGQUESTIONRADIO: {
        if ("layout/item_dialog_question_radio_0".equals(tag)) {
          return new ItemDialogQuestionRadioBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dialog_question_radio is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFUNCTIONSLIST: {
        if ("layout/item_functions_list_0".equals(tag)) {
          return new ItemFunctionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_functions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHISTORY: {
        if ("layout/item_history_0".equals(tag)) {
          return new ItemHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTCATEGORYCONTENT: {
        if ("layout/item_list_category_content_0".equals(tag)) {
          return new ItemListCategoryContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_category_content is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMENU: {
        if ("layout/item_menu_0".equals(tag)) {
          return new ItemMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWSHORIZONTAL: {
        if ("layout/item_news_horizontal_0".equals(tag)) {
          return new ItemNewsHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_horizontal is invalid. Received: " + tag);
      }
      // Last case of this block (id 50). A new layout added here must keep its id at or below 50;
      // otherwise getDataBinder routes it to internalGetViewDataBinding1.
      case  LAYOUT_ITEMNEWSVERTICAL: {
        if ("layout/item_news_vertical_0".equals(tag)) {
          return new ItemNewsVerticalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_news_vertical is invalid. Received: " + tag);
      }
    }
    // Reached when no case matches internalId; getDataBinder hands this null back to its caller
    // unchanged.
    return null;
  }

  /**
   * Same scheme as internalGetViewDataBinding0, for internal ids 51 to 61: an exact tag match
   * builds the BindingImpl, a mismatch throws IllegalArgumentException, and an id with no case
   * returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 51 to 61 have cases here. An id from the first block falls through every case to
    // the null return.
    switch(internalId) {
      // Example: item_question maps to 51, and (51 - 1) / 50 = 1 routes it here; a view tagged
      // "layout/item_question_0" then gives an ItemQuestionBindingImpl.
      case  LAYOUT_ITEMQUESTION: {
        if ("layout/item_question_0".equals(tag)) {
          return new ItemQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQUESTIONPREVIEW: {
        if ("layout/item_question_preview_0".equals(tag)) {
          return new ItemQuestionPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_question_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREDEEM: {
        if ("layout/item_redeem_0".equals(tag)) {
          return new ItemRedeemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_redeem is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSQUAREFUNCTIONSLIST: {
        if ("layout/item_square_functions_list_0".equals(tag)) {
          return new ItemSquareFunctionsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_square_functions_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSTAMP: {
        if ("layout/item_stamp_0".equals(tag)) {
          return new ItemStampBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stamp is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTADMIN: {
        if ("layout/item_support_admin_0".equals(tag)) {
          return new ItemSupportAdminBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_admin is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSUPPORTUSER: {
        if ("layout/item_support_user_0".equals(tag)) {
          return new ItemSupportUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_support_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUSER: {
        if ("layout/item_user_0".equals(tag)) {
          return new ItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_user is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADING: {
        if ("layout/loading_0".equals(tag)) {
          return new LoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading is invalid. Received: " + tag);
      }
      case  LAYOUT_LOADMORE: {
        if ("layout/loadmore_0".equals(tag)) {
          return new LoadmoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loadmore is invalid. Received: " + tag);
      }
      // Highest internal id, 61. A layout added after it needs its own case in this switch as long
      // as its id stays at 100 or below.
      case  LAYOUT_LOADMOREHORIZONTAL: {
        if ("layout/loadmore_horizontal_0".equals(tag)) {
          return new LoadmoreHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loadmore_horizontal is invalid. Received: " + tag);
      }
    }
    // Reached for any id with no case in this switch; getDataBinder returns this null unchanged.
    return null;
  }

  /**
   * Entry point for a single root view. An unknown resource id gives 0 from the lookup, and the
   * method returns null without reading the view. For a known id the view's tag must not be null,
   * otherwise a RuntimeException is thrown. The block is then chosen by (id - 1) / 50. Example:
   * item_user maps to 58, and (58 - 1) / 50 = 1, so internalGetViewDataBinding1 builds an
   * ItemUserBindingImpl if the tag is "layout/item_user_0".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and passed on, so the null check and the later string match see the
      // same value.
      final Object tag = view.getTag();
      if(tag == null) {
        // A null tag is rejected here, before either switch runs, so the per-layout cases only
        // ever see non-null tags.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are split into blocks of 50 per lookup method
      switch((localizedLayoutId - 1) / 50) {
        // These case labels are block numbers, not layout ids: block 0 covers ids 1 to 50 and
        // block 1 covers ids 51 to 100.
        case  0:
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        case  1:
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
      }
    }
    // Reached for resource ids not in INTERNAL_LAYOUT_ID_LOOKUP and for any block number with no
    // case.
    return null;
  }

  /**
   * Variant for a binding built from several root views. It returns null for a null or empty
   * array. For a layout found in INTERNAL_LAYOUT_ID_LOOKUP it requires views[0] to carry a tag and
   * throws RuntimeException if it does not. Every path that does not throw ends in the null return
   * at the bottom.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag string to its R.layout id. A null tag and a tag missing
   * from InnerLayoutIdLookup both return 0, so callers cannot tell them apart. Example:
   * "layout/loadmore_0" returns R.layout.loadmore, while "layout/loadmore_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returns 0 early. The map has no null key, so the lookup would also end in 0.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys through the nested class runs its static block the first time this line
    // executes.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary keeps a missing key from unboxing a null Integer, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the binding variable name stored in InnerBrLookup for the id; for example, 15 gives
   * "viewModel" and 0 gives "_all". SparseArray.get returns null for ids outside 0 to 16, and that
   * null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Supplies the mappers this one depends on: a single, newly created instance of the base
   * adapters mapper from the androidx data binding library. A new list and mapper are built on
   * every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class shares the simple name DataBinderMapperImpl with
    // this one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Table from binding variable id to name, kept in a nested class so that it is filled on the
   * first access to sKeys rather than when the outer class initializes.
   */
  private static class InnerBrLookup {
    /**
     * Holds 17 entries with keys 0 through 16 and no gaps; the capacity matches that count.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(17);

    static {
      // Id 0 is "_all"; the names under ids 1 to 16 run in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "fragment");
      sKeys.put(3, "isEmpty");
      sKeys.put(4, "isLastMessage");
      sKeys.put(5, "isLoading");
      sKeys.put(6, "isReadMessage");
      sKeys.put(7, "isShow");
      sKeys.put(8, "isShowTime");
      sKeys.put(9, "item");
      sKeys.put(10, "menuDetail");
      sKeys.put(11, "newDetail");
      sKeys.put(12, "pollTitle");
      sKeys.put(13, "position");
      sKeys.put(14, "user");
      sKeys.put(15, "viewModel");
      // 16 is the highest id, so convertBrIdToString returns null for 17 and above.
      sKeys.put(16, "voteStatus");
    }
  }

  /**
   * Table from tag string to R.layout id, read only by getLayoutId. It also sits in a nested
   * class, so it is filled on first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 61 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP; the number passed is the
     * starting capacity, not a limit.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Each key must equal the exact string that the matching switch case compares against. If
      // the two drift apart, getLayoutId and getDataBinder disagree about which tag belongs to a
      // layout.
      sKeys.put("layout/actionbar_0", R.layout.actionbar);
      sKeys.put("layout/actionbar_user_0", R.layout.actionbar_user);
      sKeys.put("layout/activity_ipost_register_0", R.layout.activity_ipost_register);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_qrcode_scanner_0", R.layout.activity_qrcode_scanner);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_term_and_policy_0", R.layout.activity_term_and_policy);
      sKeys.put("layout/dialog_web_basic_auth_0", R.layout.dialog_web_basic_auth);
      sKeys.put("layout/dialog_webview_0", R.layout.dialog_webview);
      sKeys.put("layout/fragment_category_content_0", R.layout.fragment_category_content);
      sKeys.put("layout/fragment_content_detail_0", R.layout.fragment_content_detail);
      sKeys.put("layout/fragment_contents_0", R.layout.fragment_contents);
      sKeys.put("layout/fragment_conversation_0", R.layout.fragment_conversation);
      sKeys.put("layout/fragment_dialog_news_popup_0", R.layout.fragment_dialog_news_popup);
      sKeys.put("layout/fragment_dialog_preview_image_0", R.layout.fragment_dialog_preview_image);
      sKeys.put("layout/fragment_dialog_preview_image_sending_0", R.layout.fragment_dialog_preview_image_sending);
      sKeys.put("layout/fragment_dialog_questions_0", R.layout.fragment_dialog_questions);
      sKeys.put("layout/fragment_dialog_redeem_item_0", R.layout.fragment_dialog_redeem_item);
      sKeys.put("layout/fragment_dialog_stamp_tutorial_0", R.layout.fragment_dialog_stamp_tutorial);
      sKeys.put("layout/fragment_event_0", R.layout.fragment_event);
      sKeys.put("layout/fragment_event_detail_0", R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_forgot_password_0", R.layout.fragment_forgot_password);
      sKeys.put("layout/fragment_functions_list_0", R.layout.fragment_functions_list);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_html_0", R.layout.fragment_html);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_menu_detail_0", R.layout.fragment_menu_detail);
      sKeys.put("layout/fragment_new_detail_0", R.layout.fragment_new_detail);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_profile_delete_0", R.layout.fragment_profile_delete);
      sKeys.put("layout/fragment_profile_preview_0", R.layout.fragment_profile_preview);
      sKeys.put("layout/fragment_profile_setting_0", R.layout.fragment_profile_setting);
      sKeys.put("layout/fragment_stamp_0", R.layout.fragment_stamp);
      sKeys.put("layout/fragment_support_0", R.layout.fragment_support);
      sKeys.put("layout/fragment_term_policy_0", R.layout.fragment_term_policy);
      sKeys.put("layout/fragment_users_0", R.layout.fragment_users);
      sKeys.put("layout/item_answer_0", R.layout.item_answer);
      sKeys.put("layout/item_chat_other_0", R.layout.item_chat_other);
      sKeys.put("layout/item_chat_user_0", R.layout.item_chat_user);
      sKeys.put("layout/item_content_large_category_0", R.layout.item_content_large_category);
      sKeys.put("layout/item_content_sub_category_rectangle_0", R.layout.item_content_sub_category_rectangle);
      sKeys.put("layout/item_content_sub_category_square_0", R.layout.item_content_sub_category_square);
      sKeys.put("layout/item_dialog_question_checkbox_0", R.layout.item_dialog_question_checkbox);
      sKeys.put("layout/item_dialog_question_radio_0", R.layout.item_dialog_question_radio);
      sKeys.put("layout/item_functions_list_0", R.layout.item_functions_list);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_list_category_content_0", R.layout.item_list_category_content);
      sKeys.put("layout/item_menu_0", R.layout.item_menu);
      sKeys.put("layout/item_news_horizontal_0", R.layout.item_news_horizontal);
      sKeys.put("layout/item_news_vertical_0", R.layout.item_news_vertical);
      sKeys.put("layout/item_question_0", R.layout.item_question);
      sKeys.put("layout/item_question_preview_0", R.layout.item_question_preview);
      sKeys.put("layout/item_redeem_0", R.layout.item_redeem);
      sKeys.put("layout/item_square_functions_list_0", R.layout.item_square_functions_list);
      sKeys.put("layout/item_stamp_0", R.layout.item_stamp);
      sKeys.put("layout/item_support_admin_0", R.layout.item_support_admin);
      sKeys.put("layout/item_support_user_0", R.layout.item_support_user);
      sKeys.put("layout/item_user_0", R.layout.item_user);
      sKeys.put("layout/loading_0", R.layout.loading);
      sKeys.put("layout/loadmore_0", R.layout.loadmore);
      // Last entry. It has to stay in step with the put for LAYOUT_LOADMOREHORIZONTAL and the
      // loadmore_horizontal case in internalGetViewDataBinding1.
      sKeys.put("layout/loadmore_horizontal_0", R.layout.loadmore_horizontal);
    }
  }
}
