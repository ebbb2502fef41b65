/*
 * Maps this module's 55 Android layouts to their data binding classes, in both directions. The
 * static block fills INTERNAL_LAYOUT_ID_LOOKUP, which turns each R.layout id into a private key
 * from 1 to 55. getDataBinder looks a layout id up in that table and checks the root view's tag
 * against the one string expected for that layout. It then builds the matching binding class.
 * getLayoutId goes the other way, from a tag string to an R.layout id, through
 * InnerLayoutIdLookup, and convertBrIdToString resolves binding variable ids through
 * InnerBrLookup; collectDependencies returns mappers from six other packages.
 */
package com.obbedor.lyzs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obbedor.lyzs.databinding.AcSetInputMethodBindingImpl;
import com.obbedor.lyzs.databinding.ActivityAboutBindingImpl;
import com.obbedor.lyzs.databinding.ActivityAddWidgetTutorialBindingImpl;
import com.obbedor.lyzs.databinding.ActivityBirthday2x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityBirthday4x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityCountdown2x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityCountdown4x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityCropImgBindingImpl;
import com.obbedor.lyzs.databinding.ActivityEmoticonInfoBindingImpl;
import com.obbedor.lyzs.databinding.ActivityEmoticonListBindingImpl;
import com.obbedor.lyzs.databinding.ActivityFeedbackBindingImpl;
import com.obbedor.lyzs.databinding.ActivityFeedbackHistoryBindingImpl;
import com.obbedor.lyzs.databinding.ActivityHeadPortraitBindingImpl;
import com.obbedor.lyzs.databinding.ActivityHelpBindingImpl;
import com.obbedor.lyzs.databinding.ActivityImageBindingImpl;
import com.obbedor.lyzs.databinding.ActivityLove2x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityLove4x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityMainBindingImpl;
import com.obbedor.lyzs.databinding.ActivityMeet2x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityMeet4x2WidgetConfigBindingImpl;
import com.obbedor.lyzs.databinding.ActivityMemorialDayBindingImpl;
import com.obbedor.lyzs.databinding.ActivitySearchBindingImpl;
import com.obbedor.lyzs.databinding.ActivitySearchSpeechBindingImpl;
import com.obbedor.lyzs.databinding.ActivitySetGenderBindingImpl;
import com.obbedor.lyzs.databinding.ActivitySpeechInfoBindingImpl;
import com.obbedor.lyzs.databinding.ActivityTransparentBindingImpl;
import com.obbedor.lyzs.databinding.ActivityTutorialClassifyBindingImpl;
import com.obbedor.lyzs.databinding.ActivityTutorialInfoBindingImpl;
import com.obbedor.lyzs.databinding.ActivityUserInfoBindingImpl;
import com.obbedor.lyzs.databinding.ActivityVipPackage2BindingImpl;
import com.obbedor.lyzs.databinding.ActivityVipPackageBindingImpl;
import com.obbedor.lyzs.databinding.DiaClipboardBindingImpl;
import com.obbedor.lyzs.databinding.DiaCouponPaymentBindingImpl;
import com.obbedor.lyzs.databinding.DiaInputMethodGuideBindingImpl;
import com.obbedor.lyzs.databinding.DialogAutoAgreementBindingImpl;
import com.obbedor.lyzs.databinding.DialogExcitationAdBindingImpl;
import com.obbedor.lyzs.databinding.DialogPermissionBindingImpl;
import com.obbedor.lyzs.databinding.DialogPermissionTipBindingImpl;
import com.obbedor.lyzs.databinding.DialogSaveSuccessBindingImpl;
import com.obbedor.lyzs.databinding.DialogSelectDateBindingImpl;
import com.obbedor.lyzs.databinding.DialogShortTipBindingImpl;
import com.obbedor.lyzs.databinding.DialogVipRetainBindingImpl;
import com.obbedor.lyzs.databinding.FragmentLevitateWindowBindingImpl;
import com.obbedor.lyzs.databinding.FragmentMineBindingImpl;
import com.obbedor.lyzs.databinding.FragmentSpeechBindingImpl;
import com.obbedor.lyzs.databinding.FragmentTutorialBindingImpl;
import com.obbedor.lyzs.databinding.FragmentUserBindingImpl;
import com.obbedor.lyzs.databinding.ItemColorImageSelectViewBindingImpl;
import com.obbedor.lyzs.databinding.ItemCouponWindowBindingImpl;
import com.obbedor.lyzs.databinding.ItemDateSelectViewBindingImpl;
import com.obbedor.lyzs.databinding.ItemEmoticonItemBindingImpl;
import com.obbedor.lyzs.databinding.ItemImageListLayBindingImpl;
import com.obbedor.lyzs.databinding.ItemSceneResultBindingImpl;
import com.obbedor.lyzs.databinding.ItemTryoutBlockBindingImpl;
import com.obbedor.lyzs.databinding.LayAppInputBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every override here is final, so a subclass cannot change the mapping. The class keeps no
 * instance state, only static tables, so all instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local keys run from 1 to 55 in the alphabetical order of the layout names. 0 is left unused
   * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as a layout
   * this module does not handle. A new layout needs four things: a new distinct positive key, a
   * put in the static block, a switch case and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACSETINPUTMETHOD = 1;

  private static final int LAYOUT_ACTIVITYABOUT = 2;

  private static final int LAYOUT_ACTIVITYADDWIDGETTUTORIAL = 3;

  private static final int LAYOUT_ACTIVITYBIRTHDAY2X2WIDGETCONFIG = 4;

  private static final int LAYOUT_ACTIVITYBIRTHDAY4X2WIDGETCONFIG = 5;

  private static final int LAYOUT_ACTIVITYCOUNTDOWN2X2WIDGETCONFIG = 6;

  private static final int LAYOUT_ACTIVITYCOUNTDOWN4X2WIDGETCONFIG = 7;

  private static final int LAYOUT_ACTIVITYCROPIMG = 8;

  private static final int LAYOUT_ACTIVITYEMOTICONINFO = 9;

  private static final int LAYOUT_ACTIVITYEMOTICONLIST = 10;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 11;

  private static final int LAYOUT_ACTIVITYFEEDBACKHISTORY = 12;

  private static final int LAYOUT_ACTIVITYHEADPORTRAIT = 13;

  private static final int LAYOUT_ACTIVITYHELP = 14;

  private static final int LAYOUT_ACTIVITYIMAGE = 15;

  private static final int LAYOUT_ACTIVITYLOVE2X2WIDGETCONFIG = 16;

  private static final int LAYOUT_ACTIVITYLOVE4X2WIDGETCONFIG = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMEET2X2WIDGETCONFIG = 19;

  private static final int LAYOUT_ACTIVITYMEET4X2WIDGETCONFIG = 20;

  private static final int LAYOUT_ACTIVITYMEMORIALDAY = 21;

  private static final int LAYOUT_ACTIVITYSEARCH = 22;

  private static final int LAYOUT_ACTIVITYSEARCHSPEECH = 23;

  private static final int LAYOUT_ACTIVITYSETGENDER = 24;

  private static final int LAYOUT_ACTIVITYSPEECHINFO = 25;

  private static final int LAYOUT_ACTIVITYTRANSPARENT = 26;

  private static final int LAYOUT_ACTIVITYTUTORIALCLASSIFY = 27;

  private static final int LAYOUT_ACTIVITYTUTORIALINFO = 28;

  private static final int LAYOUT_ACTIVITYUSERINFO = 29;

  private static final int LAYOUT_ACTIVITYVIPPACKAGE = 30;

  /**
   * The numbers follow name order, which is why activity_vip_package2 (31) comes right after
   * activity_vip_package (30). The values are only switch labels, so their exact numbers matter
   * only in that they stay distinct and above zero.
   */
  private static final int LAYOUT_ACTIVITYVIPPACKAGE2 = 31;

  private static final int LAYOUT_DIACLIPBOARD = 32;

  private static final int LAYOUT_DIACOUPONPAYMENT = 33;

  private static final int LAYOUT_DIAINPUTMETHODGUIDE = 34;

  private static final int LAYOUT_DIALOGAUTOAGREEMENT = 35;

  private static final int LAYOUT_DIALOGEXCITATIONAD = 36;

  private static final int LAYOUT_DIALOGPERMISSION = 37;

  private static final int LAYOUT_DIALOGPERMISSIONTIP = 38;

  private static final int LAYOUT_DIALOGSAVESUCCESS = 39;

  private static final int LAYOUT_DIALOGSELECTDATE = 40;

  private static final int LAYOUT_DIALOGSHORTTIP = 41;

  private static final int LAYOUT_DIALOGVIPRETAIN = 42;

  private static final int LAYOUT_FRAGMENTLEVITATEWINDOW = 43;

  private static final int LAYOUT_FRAGMENTMINE = 44;

  private static final int LAYOUT_FRAGMENTSPEECH = 45;

  private static final int LAYOUT_FRAGMENTTUTORIAL = 46;

  private static final int LAYOUT_FRAGMENTUSER = 47;

  private static final int LAYOUT_ITEMCOLORIMAGESELECTVIEW = 48;

  private static final int LAYOUT_ITEMCOUPONWINDOW = 49;

  private static final int LAYOUT_ITEMDATESELECTVIEW = 50;

  private static final int LAYOUT_ITEMEMOTICONITEM = 51;

  private static final int LAYOUT_ITEMIMAGELISTLAY = 52;

  private static final int LAYOUT_ITEMSCENERESULT = 53;

  private static final int LAYOUT_ITEMTRYOUTBLOCK = 54;

  /**
   * The highest key, 55, equals the number of layouts and the capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys.
   */
  private static final int LAYOUT_LAYAPPINPUT = 55;

  /**
   * Keys are R.layout resource ids and values are the local keys above; SparseIntArray stores int
   * keys without boxing them. The field is public, static and mutable, so every instance and any
   * other reader shares this one table. A capacity of 55 holds all entries without growing.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(55);

  static {
    // The static initializer runs once, when the class is first initialized, so the table is
    // complete before any getDataBinder call reads it. SparseIntArray keeps its keys sorted for
    // binary search, so the order of these puts does not matter. A second put for the same
    // resource id would overwrite the first.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ac_set_input_method, LAYOUT_ACSETINPUTMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_widget_tutorial, LAYOUT_ACTIVITYADDWIDGETTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday_2x2_widget_config, LAYOUT_ACTIVITYBIRTHDAY2X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_birthday_4x2_widget_config, LAYOUT_ACTIVITYBIRTHDAY4X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown_2x2_widget_config, LAYOUT_ACTIVITYCOUNTDOWN2X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_countdown_4x2_widget_config, LAYOUT_ACTIVITYCOUNTDOWN4X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_img, LAYOUT_ACTIVITYCROPIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon_info, LAYOUT_ACTIVITYEMOTICONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_emoticon_list, LAYOUT_ACTIVITYEMOTICONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_history, LAYOUT_ACTIVITYFEEDBACKHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_head_portrait, LAYOUT_ACTIVITYHEADPORTRAIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help, LAYOUT_ACTIVITYHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_2x2_widget_config, LAYOUT_ACTIVITYLOVE2X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_love_4x2_widget_config, LAYOUT_ACTIVITYLOVE4X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_2x2_widget_config, LAYOUT_ACTIVITYMEET2X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_meet_4x2_widget_config, LAYOUT_ACTIVITYMEET4X2WIDGETCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_memorial_day, LAYOUT_ACTIVITYMEMORIALDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search_speech, LAYOUT_ACTIVITYSEARCHSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_gender, LAYOUT_ACTIVITYSETGENDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speech_info, LAYOUT_ACTIVITYSPEECHINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transparent, LAYOUT_ACTIVITYTRANSPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial_classify, LAYOUT_ACTIVITYTUTORIALCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tutorial_info, LAYOUT_ACTIVITYTUTORIALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_package, LAYOUT_ACTIVITYVIPPACKAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_package2, LAYOUT_ACTIVITYVIPPACKAGE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_clipboard, LAYOUT_DIACLIPBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_coupon_payment, LAYOUT_DIACOUPONPAYMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dia_input_method_guide, LAYOUT_DIAINPUTMETHODGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_agreement, LAYOUT_DIALOGAUTOAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_excitation_ad, LAYOUT_DIALOGEXCITATIONAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission, LAYOUT_DIALOGPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_tip, LAYOUT_DIALOGPERMISSIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_save_success, LAYOUT_DIALOGSAVESUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_date, LAYOUT_DIALOGSELECTDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_short_tip, LAYOUT_DIALOGSHORTTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_vip_retain, LAYOUT_DIALOGVIPRETAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_levitate_window, LAYOUT_FRAGMENTLEVITATEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speech, LAYOUT_FRAGMENTSPEECH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tutorial, LAYOUT_FRAGMENTTUTORIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user, LAYOUT_FRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_image_select_view, LAYOUT_ITEMCOLORIMAGESELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_window, LAYOUT_ITEMCOUPONWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_date_select_view, LAYOUT_ITEMDATESELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_emoticon_item, LAYOUT_ITEMEMOTICONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_list_lay, LAYOUT_ITEMIMAGELISTLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scene_result, LAYOUT_ITEMSCENERESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tryout_block, LAYOUT_ITEMTRYOUTBLOCK);
    // This is the last entry. Each LAYOUT_ constant is put exactly once, so each of the 55 local
    // keys is reached from exactly one resource id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lay_app_input, LAYOUT_LAYAPPINPUT);
  }

  /**
   * Builds the binding for a single inflated root view. layoutId is an R.layout id. A layout that
   * is not in this module's table yields null instead of an exception.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layoutId gives 0 here. For
    // example, R.layout.dialog_short_tip gives 41.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids found in the table pass this check. Any other id goes straight to the final return
    // null, and the view is not read at all, not even for a null tag.
    if(localizedLayoutId > 0) {
      // The root tag holds the word layout, a slash, the layout name and a numbered suffix, such
      // as layout/activity_main_0. Checking it confirms the view came from the layout that
      // layoutId names before a binding is built around it.
      final Object tag = view.getTag();
      // An untagged root of a recognized layout throws a plain RuntimeException. This is kept
      // apart from the IllegalArgumentException thrown further down for a tag with the wrong
      // value.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one exact string and builds the binding class for that
      // layout, passing the view and the component. Every case either returns or throws, so no
      // case falls through into the next.
      switch(localizedLayoutId) {
        // Worked case: R.layout.ac_set_input_method gives key 1, and a root tagged
        // layout/ac_set_input_method_0 yields an AcSetInputMethodBindingImpl.
        case  LAYOUT_ACSETINPUTMETHOD: {
          // equals is called on the string literal with the tag as its argument. A tag of any type
          // can therefore be passed safely: a non-String tag just fails the comparison and reaches
          // the throw.
          if ("layout/ac_set_input_method_0".equals(tag)) {
            return new AcSetInputMethodBindingImpl(view, component);
          }
          // A tag that names another layout or carries a different suffix ends up here. The
          // message appends the received tag through string concatenation, which calls its
          // toString.
          throw new IllegalArgumentException("The tag for ac_set_input_method is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYABOUT: {
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDWIDGETTUTORIAL: {
          if ("layout/activity_add_widget_tutorial_0".equals(tag)) {
            return new ActivityAddWidgetTutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_add_widget_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAY2X2WIDGETCONFIG: {
          if ("layout/activity_birthday_2x2_widget_config_0".equals(tag)) {
            return new ActivityBirthday2x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_2x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBIRTHDAY4X2WIDGETCONFIG: {
          if ("layout/activity_birthday_4x2_widget_config_0".equals(tag)) {
            return new ActivityBirthday4x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_birthday_4x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWN2X2WIDGETCONFIG: {
          if ("layout/activity_countdown_2x2_widget_config_0".equals(tag)) {
            return new ActivityCountdown2x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_2x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOUNTDOWN4X2WIDGETCONFIG: {
          if ("layout/activity_countdown_4x2_widget_config_0".equals(tag)) {
            return new ActivityCountdown4x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_countdown_4x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCROPIMG: {
          if ("layout/activity_crop_img_0".equals(tag)) {
            return new ActivityCropImgBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_crop_img is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONINFO: {
          if ("layout/activity_emoticon_info_0".equals(tag)) {
            return new ActivityEmoticonInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEMOTICONLIST: {
          if ("layout/activity_emoticon_list_0".equals(tag)) {
            return new ActivityEmoticonListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_emoticon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACKHISTORY: {
          if ("layout/activity_feedback_history_0".equals(tag)) {
            return new ActivityFeedbackHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feedback_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEADPORTRAIT: {
          if ("layout/activity_head_portrait_0".equals(tag)) {
            return new ActivityHeadPortraitBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_head_portrait is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHELP: {
          if ("layout/activity_help_0".equals(tag)) {
            return new ActivityHelpBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_help is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVE2X2WIDGETCONFIG: {
          if ("layout/activity_love_2x2_widget_config_0".equals(tag)) {
            return new ActivityLove2x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_love_2x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOVE4X2WIDGETCONFIG: {
          if ("layout/activity_love_4x2_widget_config_0".equals(tag)) {
            return new ActivityLove4x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_love_4x2_widget_config is invalid. Received: " + tag);
        }
        // The same pattern traced for the main screen: R.layout.activity_main gives 18, the tag
        // must be exactly layout/activity_main_0, and the result is an ActivityMainBindingImpl.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEET2X2WIDGETCONFIG: {
          if ("layout/activity_meet_2x2_widget_config_0".equals(tag)) {
            return new ActivityMeet2x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_meet_2x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEET4X2WIDGETCONFIG: {
          if ("layout/activity_meet_4x2_widget_config_0".equals(tag)) {
            return new ActivityMeet4x2WidgetConfigBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_meet_4x2_widget_config is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMORIALDAY: {
          if ("layout/activity_memorial_day_0".equals(tag)) {
            return new ActivityMemorialDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_memorial_day is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHSPEECH: {
          if ("layout/activity_search_speech_0".equals(tag)) {
            return new ActivitySearchSpeechBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETGENDER: {
          if ("layout/activity_set_gender_0".equals(tag)) {
            return new ActivitySetGenderBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_set_gender is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPEECHINFO: {
          if ("layout/activity_speech_info_0".equals(tag)) {
            return new ActivitySpeechInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_speech_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSPARENT: {
          if ("layout/activity_transparent_0".equals(tag)) {
            return new ActivityTransparentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_transparent is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIALCLASSIFY: {
          if ("layout/activity_tutorial_classify_0".equals(tag)) {
            return new ActivityTutorialClassifyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTUTORIALINFO: {
          if ("layout/activity_tutorial_info_0".equals(tag)) {
            return new ActivityTutorialInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_tutorial_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIPPACKAGE: {
          if ("layout/activity_vip_package_0".equals(tag)) {
            return new ActivityVipPackageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vip_package is invalid. Received: " + tag);
        }
        // Tags are compared whole, not by prefix. A root tagged layout/activity_vip_package_0
        // fails this case even though it shares the start of layout/activity_vip_package2_0, so it
        // throws here instead of building the other binding.
        case  LAYOUT_ACTIVITYVIPPACKAGE2: {
          if ("layout/activity_vip_package2_0".equals(tag)) {
            return new ActivityVipPackage2BindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_vip_package2 is invalid. Received: " + tag);
        }
        // Layouts starting with dia_ and with dialog_ are separate layouts with separate keys.
        // dia_clipboard is 32, and the dialog_ group starts at 35, so they never share a case.
        case  LAYOUT_DIACLIPBOARD: {
          if ("layout/dia_clipboard_0".equals(tag)) {
            return new DiaClipboardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dia_clipboard is invalid. Received: " + tag);
        }
        case  LAYOUT_DIACOUPONPAYMENT: {
          if ("layout/dia_coupon_payment_0".equals(tag)) {
            return new DiaCouponPaymentBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dia_coupon_payment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIAINPUTMETHODGUIDE: {
          if ("layout/dia_input_method_guide_0".equals(tag)) {
            return new DiaInputMethodGuideBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dia_input_method_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAUTOAGREEMENT: {
          if ("layout/dialog_auto_agreement_0".equals(tag)) {
            return new DialogAutoAgreementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_auto_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXCITATIONAD: {
          if ("layout/dialog_excitation_ad_0".equals(tag)) {
            return new DialogExcitationAdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_excitation_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPERMISSION: {
          if ("layout/dialog_permission_0".equals(tag)) {
            return new DialogPermissionBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_permission is invalid. Received: " + tag);
        }
        // dialog_permission (37) and dialog_permission_tip (38) also share a prefix. The tag for
        // one never satisfies the other's case, because the whole string must match.
        case  LAYOUT_DIALOGPERMISSIONTIP: {
          if ("layout/dialog_permission_tip_0".equals(tag)) {
            return new DialogPermissionTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_permission_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSAVESUCCESS: {
          if ("layout/dialog_save_success_0".equals(tag)) {
            return new DialogSaveSuccessBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_save_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTDATE: {
          if ("layout/dialog_select_date_0".equals(tag)) {
            return new DialogSelectDateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_select_date is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHORTTIP: {
          if ("layout/dialog_short_tip_0".equals(tag)) {
            return new DialogShortTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_short_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIPRETAIN: {
          if ("layout/dialog_vip_retain_0".equals(tag)) {
            return new DialogVipRetainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_vip_retain is invalid. Received: " + tag);
        }
        // Fragment layouts follow the same single-root rule as activities and dialogs: only the
        // tag on the view passed in is checked.
        case  LAYOUT_FRAGMENTLEVITATEWINDOW: {
          if ("layout/fragment_levitate_window_0".equals(tag)) {
            return new FragmentLevitateWindowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_levitate_window is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPEECH: {
          if ("layout/fragment_speech_0".equals(tag)) {
            return new FragmentSpeechBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_speech is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTUTORIAL: {
          if ("layout/fragment_tutorial_0".equals(tag)) {
            return new FragmentTutorialBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_tutorial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSER: {
          if ("layout/fragment_user_0".equals(tag)) {
            return new FragmentUserBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_user is invalid. Received: " + tag);
        }
        // Item layouts, keys 48 to 54, go through the same check. The view passed in must be the
        // root of its own inflated item layout, since only that view's tag is read.
        case  LAYOUT_ITEMCOLORIMAGESELECTVIEW: {
          if ("layout/item_color_image_select_view_0".equals(tag)) {
            return new ItemColorImageSelectViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_color_image_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPONWINDOW: {
          if ("layout/item_coupon_window_0".equals(tag)) {
            return new ItemCouponWindowBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_coupon_window is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDATESELECTVIEW: {
          if ("layout/item_date_select_view_0".equals(tag)) {
            return new ItemDateSelectViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_date_select_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEMOTICONITEM: {
          if ("layout/item_emoticon_item_0".equals(tag)) {
            return new ItemEmoticonItemBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_emoticon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGELISTLAY: {
          if ("layout/item_image_list_lay_0".equals(tag)) {
            return new ItemImageListLayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_image_list_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCENERESULT: {
          if ("layout/item_scene_result_0".equals(tag)) {
            return new ItemSceneResultBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_scene_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRYOUTBLOCK: {
          if ("layout/item_tryout_block_0".equals(tag)) {
            return new ItemTryoutBlockBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_tryout_block is invalid. Received: " + tag);
        }
        // This is the last case, key 55. A positive key with no case would leave the switch and
        // return null, but the table as filled above only yields keys from 1 to 55, and each of
        // them has a case.
        case  LAYOUT_LAYAPPINPUT: {
          if ("layout/lay_app_input_0".equals(tag)) {
            return new LayAppInputBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for lay_app_input is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for a layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP, since every key found
    // there returns or throws inside the switch.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string into an R.layout id. A null or unknown tag
   * returns 0, which is never a valid Android resource id.
   */
  @Override
  public final int getLayoutId(String tag) {
    // This early return comes before InnerLayoutIdLookup is first used. A null tag therefore
    // returns 0 without initializing that class or filling its map.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup initializes that class and fills its map, so its 55
    // entries are built on the first non-null tag. For example, layout/fragment_user_0 gives
    // R.layout.fragment_user.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. An unknown tag such as
    // layout/activity_main_1 therefore returns 0 instead of throwing a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout inflated into several root views. It builds no binding here: apart from
   * the throw below, every path returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read; reading index 0 of an empty
    // array would throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as in the single-view overload: 0 means the layout is not one of this
    // module's.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Unknown layouts and recognized layouts whose first view has a tag both end here with null.
    return null;
  }

  /**
   * Turns a binding variable id back into its name through InnerBrLookup. SparseArray.get returns
   * null for a missing key, so any id other than 0 or 1 yields null.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the base-adapters mapper from androidx.databinding first, then five same-named mapper
   * classes from other packages. Each call creates new instances.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six adds below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.seldeno.lib_base.DataBinderMapperImpl());
    result.add(new com.seldeno.lib_browser.DataBinderMapperImpl());
    result.add(new com.seldeno.lib_splash.DataBinderMapperImpl());
    result.add(new com.seldeno.lib_userdata.DataBinderMapperImpl());
    // The list keeps insertion order and nothing here removes duplicates, so adding one mapper
    // twice would return it twice.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for binding variable names. Keeping it in a nested class means its table is filled on
   * the first convertBrIdToString call, not when the mapper class itself is loaded.
   */
  public static final class InnerBrLookup {
    /**
     * A capacity of 2 holds both entries exactly.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is _all, the name the data binding library uses for a change that affects every bound
      // property at once.
      sKeys.put(0, "_all");
      // Id 1 is the only named layout variable in this table, viewModel.
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId; like InnerBrLookup, it is filled on
   * first use. Its keys are the same strings getDataBinder compares against, so a tag changed in
   * one place must be changed in the other.
   */
  public static final class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 55 up to 64 buckets, and the default 0.75 load factor gives a
     * threshold of 48. The 49th put therefore resizes the table to 128 while this static block
     * runs.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(55);

    static {
      // Each value is the full R.layout id, not the local key used in INTERNAL_LAYOUT_ID_LOOKUP,
      // and getLayoutId returns it unchanged. For example, layout/ac_set_input_method_0 maps to
      // R.layout.ac_set_input_method, which the lookup table then turns into key 1.
      sKeys.put("layout/ac_set_input_method_0", com.obbedor.lyzs.R.layout.ac_set_input_method);
      sKeys.put("layout/activity_about_0", com.obbedor.lyzs.R.layout.activity_about);
      sKeys.put("layout/activity_add_widget_tutorial_0", com.obbedor.lyzs.R.layout.activity_add_widget_tutorial);
      sKeys.put("layout/activity_birthday_2x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_birthday_2x2_widget_config);
      sKeys.put("layout/activity_birthday_4x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_birthday_4x2_widget_config);
      sKeys.put("layout/activity_countdown_2x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_countdown_2x2_widget_config);
      sKeys.put("layout/activity_countdown_4x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_countdown_4x2_widget_config);
      sKeys.put("layout/activity_crop_img_0", com.obbedor.lyzs.R.layout.activity_crop_img);
      sKeys.put("layout/activity_emoticon_info_0", com.obbedor.lyzs.R.layout.activity_emoticon_info);
      sKeys.put("layout/activity_emoticon_list_0", com.obbedor.lyzs.R.layout.activity_emoticon_list);
      sKeys.put("layout/activity_feedback_0", com.obbedor.lyzs.R.layout.activity_feedback);
      sKeys.put("layout/activity_feedback_history_0", com.obbedor.lyzs.R.layout.activity_feedback_history);
      sKeys.put("layout/activity_head_portrait_0", com.obbedor.lyzs.R.layout.activity_head_portrait);
      sKeys.put("layout/activity_help_0", com.obbedor.lyzs.R.layout.activity_help);
      sKeys.put("layout/activity_image_0", com.obbedor.lyzs.R.layout.activity_image);
      sKeys.put("layout/activity_love_2x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_love_2x2_widget_config);
      sKeys.put("layout/activity_love_4x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_love_4x2_widget_config);
      // Worked round trip: getLayoutId with layout/activity_main_0 returns R.layout.activity_main.
      // Passing that id and the same tagged view to getDataBinder builds an
      // ActivityMainBindingImpl.
      sKeys.put("layout/activity_main_0", com.obbedor.lyzs.R.layout.activity_main);
      sKeys.put("layout/activity_meet_2x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_meet_2x2_widget_config);
      sKeys.put("layout/activity_meet_4x2_widget_config_0", com.obbedor.lyzs.R.layout.activity_meet_4x2_widget_config);
      sKeys.put("layout/activity_memorial_day_0", com.obbedor.lyzs.R.layout.activity_memorial_day);
      sKeys.put("layout/activity_search_0", com.obbedor.lyzs.R.layout.activity_search);
      sKeys.put("layout/activity_search_speech_0", com.obbedor.lyzs.R.layout.activity_search_speech);
      sKeys.put("layout/activity_set_gender_0", com.obbedor.lyzs.R.layout.activity_set_gender);
      sKeys.put("layout/activity_speech_info_0", com.obbedor.lyzs.R.layout.activity_speech_info);
      sKeys.put("layout/activity_transparent_0", com.obbedor.lyzs.R.layout.activity_transparent);
      sKeys.put("layout/activity_tutorial_classify_0", com.obbedor.lyzs.R.layout.activity_tutorial_classify);
      sKeys.put("layout/activity_tutorial_info_0", com.obbedor.lyzs.R.layout.activity_tutorial_info);
      sKeys.put("layout/activity_user_info_0", com.obbedor.lyzs.R.layout.activity_user_info);
      sKeys.put("layout/activity_vip_package_0", com.obbedor.lyzs.R.layout.activity_vip_package);
      sKeys.put("layout/activity_vip_package2_0", com.obbedor.lyzs.R.layout.activity_vip_package2);
      sKeys.put("layout/dia_clipboard_0", com.obbedor.lyzs.R.layout.dia_clipboard);
      sKeys.put("layout/dia_coupon_payment_0", com.obbedor.lyzs.R.layout.dia_coupon_payment);
      sKeys.put("layout/dia_input_method_guide_0", com.obbedor.lyzs.R.layout.dia_input_method_guide);
      sKeys.put("layout/dialog_auto_agreement_0", com.obbedor.lyzs.R.layout.dialog_auto_agreement);
      sKeys.put("layout/dialog_excitation_ad_0", com.obbedor.lyzs.R.layout.dialog_excitation_ad);
      sKeys.put("layout/dialog_permission_0", com.obbedor.lyzs.R.layout.dialog_permission);
      sKeys.put("layout/dialog_permission_tip_0", com.obbedor.lyzs.R.layout.dialog_permission_tip);
      sKeys.put("layout/dialog_save_success_0", com.obbedor.lyzs.R.layout.dialog_save_success);
      sKeys.put("layout/dialog_select_date_0", com.obbedor.lyzs.R.layout.dialog_select_date);
      sKeys.put("layout/dialog_short_tip_0", com.obbedor.lyzs.R.layout.dialog_short_tip);
      sKeys.put("layout/dialog_vip_retain_0", com.obbedor.lyzs.R.layout.dialog_vip_retain);
      sKeys.put("layout/fragment_levitate_window_0", com.obbedor.lyzs.R.layout.fragment_levitate_window);
      sKeys.put("layout/fragment_mine_0", com.obbedor.lyzs.R.layout.fragment_mine);
      sKeys.put("layout/fragment_speech_0", com.obbedor.lyzs.R.layout.fragment_speech);
      sKeys.put("layout/fragment_tutorial_0", com.obbedor.lyzs.R.layout.fragment_tutorial);
      sKeys.put("layout/fragment_user_0", com.obbedor.lyzs.R.layout.fragment_user);
      sKeys.put("layout/item_color_image_select_view_0", com.obbedor.lyzs.R.layout.item_color_image_select_view);
      sKeys.put("layout/item_coupon_window_0", com.obbedor.lyzs.R.layout.item_coupon_window);
      sKeys.put("layout/item_date_select_view_0", com.obbedor.lyzs.R.layout.item_date_select_view);
      sKeys.put("layout/item_emoticon_item_0", com.obbedor.lyzs.R.layout.item_emoticon_item);
      sKeys.put("layout/item_image_list_lay_0", com.obbedor.lyzs.R.layout.item_image_list_lay);
      sKeys.put("layout/item_scene_result_0", com.obbedor.lyzs.R.layout.item_scene_result);
      sKeys.put("layout/item_tryout_block_0", com.obbedor.lyzs.R.layout.item_tryout_block);
      // Last of the 55 entries. Each tag here is the word layout, a slash, a layout name from the
      // lookup table and _0, so the two directions stay in step.
      sKeys.put("layout/lay_app_input_0", com.obbedor.lyzs.R.layout.lay_app_input);
    }
  }
}
