/*
 * Turns the root view of an inflated layout into the matching binding object, and maps tag strings
 * and property ids back to layout ids and names. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local number from 1 to 26. A switch on that number picks the
 * binding class, and the view's tag must equal that layout's "layout/<name>_0" string before the
 * class is built. getLayoutId and convertBrIdToString read two holder tables that are filled only
 * on first use, and collectDependencies returns two further mappers from other packages to sit
 * alongside this one.
 */
package jp.tallevel.app;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.tallevel.app.databinding.AccountConnectionBindingImpl;
import jp.tallevel.app.databinding.ActivityCustomDevelopBindingImpl;
import jp.tallevel.app.databinding.ActivityMainBindingImpl;
import jp.tallevel.app.databinding.ActivityNotificationBindingImpl;
import jp.tallevel.app.databinding.ActivitySplashBindingImpl;
import jp.tallevel.app.databinding.CellSidemenuSampleTestBindingImpl;
import jp.tallevel.app.databinding.CustomFragmentProfileBindingImpl;
import jp.tallevel.app.databinding.DevelopFragmentNotificationTestBindingImpl;
import jp.tallevel.app.databinding.DevelopFragmentWebviewTestBindingImpl;
import jp.tallevel.app.databinding.FragmentAppImageBindingImpl;
import jp.tallevel.app.databinding.FragmentAppImageFullscreenBindingImpl;
import jp.tallevel.app.databinding.FragmentIdPinBindingImpl;
import jp.tallevel.app.databinding.FragmentPointMergeBindingImpl;
import jp.tallevel.app.databinding.FragmentReloginBindingImpl;
import jp.tallevel.app.databinding.FragmentStartupEntryBindingImpl;
import jp.tallevel.app.databinding.FragmentStartupSelectBindingImpl;
import jp.tallevel.app.databinding.FragmentStartupStandardBindingImpl;
import jp.tallevel.app.databinding.FragmentStartupStandardCustomBindingImpl;
import jp.tallevel.app.databinding.FragmentStartupStandardUpsideDownBindingImpl;
import jp.tallevel.app.databinding.FragmentTermsBindingImpl;
import jp.tallevel.app.databinding.MembershipCustomLayoutBindingImpl;
import jp.tallevel.app.databinding.MembershipLoginPanelBindingImpl;
import jp.tallevel.app.databinding.RestoreBindingImpl;
import jp.tallevel.app.databinding.ViewAppImageBindingImpl;
import jp.tallevel.app.databinding.WalkthroughActivityBindingImpl;
import jp.tallevel.app.databinding.WalkthroughBlankViewBindingImpl;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings by layout id; all
 * its state is static and only read after class loading, so instances carry nothing of their own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, so 0
   * can only mean "layout not handled here"; each constant must stay unique and match one switch
   * case below.
   */
  private static final int LAYOUT_ACCOUNTCONNECTION = 1;

  private static final int LAYOUT_ACTIVITYCUSTOMDEVELOP = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_CELLSIDEMENUSAMPLETEST = 6;

  private static final int LAYOUT_CUSTOMFRAGMENTPROFILE = 7;

  private static final int LAYOUT_DEVELOPFRAGMENTNOTIFICATIONTEST = 8;

  private static final int LAYOUT_DEVELOPFRAGMENTWEBVIEWTEST = 9;

  private static final int LAYOUT_FRAGMENTAPPIMAGE = 10;

  private static final int LAYOUT_FRAGMENTAPPIMAGEFULLSCREEN = 11;

  private static final int LAYOUT_FRAGMENTIDPIN = 12;

  private static final int LAYOUT_FRAGMENTPOINTMERGE = 13;

  private static final int LAYOUT_FRAGMENTRELOGIN = 14;

  private static final int LAYOUT_FRAGMENTSTARTUPENTRY = 15;

  private static final int LAYOUT_FRAGMENTSTARTUPSELECT = 16;

  private static final int LAYOUT_FRAGMENTSTARTUPSTANDARD = 17;

  private static final int LAYOUT_FRAGMENTSTARTUPSTANDARDCUSTOM = 18;

  private static final int LAYOUT_FRAGMENTSTARTUPSTANDARDUPSIDEDOWN = 19;

  private static final int LAYOUT_FRAGMENTTERMS = 20;

  private static final int LAYOUT_MEMBERSHIPCUSTOMLAYOUT = 21;

  private static final int LAYOUT_MEMBERSHIPLOGINPANEL = 22;

  private static final int LAYOUT_RESTORE = 23;

  private static final int LAYOUT_VIEWAPPIMAGE = 24;

  private static final int LAYOUT_WALKTHROUGHACTIVITY = 25;

  /**
   * The highest local number, 26, equals the number of layouts and the initial capacity of every
   * lookup table.
   */
  private static final int LAYOUT_WALKTHROUGHBLANKVIEW = 26;

  /**
   * Maps R.layout resource ids to the local numbers the switches in getDataBinder use; it is
   * filled once when the class loads and only read afterwards.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout appears once here, once in InnerLayoutIdLookup and once as a switch case; a
    // layout added in fewer than all three places makes getDataBinder return null for it or
    // getLayoutId return 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.account_connection, LAYOUT_ACCOUNTCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.activity_custom_develop, LAYOUT_ACTIVITYCUSTOMDEVELOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.cell_sidemenu_sample_test, LAYOUT_CELLSIDEMENUSAMPLETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.custom_fragment_profile, LAYOUT_CUSTOMFRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.develop_fragment_notification_test, LAYOUT_DEVELOPFRAGMENTNOTIFICATIONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.develop_fragment_webview_test, LAYOUT_DEVELOPFRAGMENTWEBVIEWTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_app_image, LAYOUT_FRAGMENTAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_app_image_fullscreen, LAYOUT_FRAGMENTAPPIMAGEFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_id_pin, LAYOUT_FRAGMENTIDPIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_point_merge, LAYOUT_FRAGMENTPOINTMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_relogin, LAYOUT_FRAGMENTRELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_startup_entry, LAYOUT_FRAGMENTSTARTUPENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_startup_select, LAYOUT_FRAGMENTSTARTUPSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_startup_standard, LAYOUT_FRAGMENTSTARTUPSTANDARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_startup_standard_custom, LAYOUT_FRAGMENTSTARTUPSTANDARDCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_startup_standard_upside_down, LAYOUT_FRAGMENTSTARTUPSTANDARDUPSIDEDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.membership_custom_layout, LAYOUT_MEMBERSHIPCUSTOMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.membership_login_panel, LAYOUT_MEMBERSHIPLOGINPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.restore, LAYOUT_RESTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.view_app_image, LAYOUT_VIEWAPPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.walkthrough_activity, LAYOUT_WALKTHROUGHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.app.R.layout.walkthrough_blank_view, LAYOUT_WALKTHROUGHBLANKVIEW);
  }

  /**
   * Single-view path: returns null when layoutId is not one of the 26 listed layouts, throws when
   * the root view's tag is missing or wrong, and otherwise builds the binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.fragment_terms yields 20, while a resource id never put in the table falls
    // back to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive number means the layout belongs to this class; 0 skips straight to the final
    // return null.
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known here, so views of other layouts may have no
      // tag at all.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag fails with a RuntimeException rather than a null
      // result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one literal using equals, so a tag of any other text or
      // type reaches the throw; for example number 20 with tag "layout/fragment_terms_0" builds
      // FragmentTermsBindingImpl, while "layout/fragment_terms_1" throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_ACCOUNTCONNECTION: {
          if ("layout/account_connection_0".equals(tag)) {
            // A new binding object is created on every call; this class keeps no reference to it.
            return new AccountConnectionBindingImpl(bindingComponent, view);
          }
          // The message names the layout and echoes the tag it received, so the mismatched view
          // can be identified from the exception.
          throw new IllegalArgumentException("The tag for account_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMDEVELOP: {
          if ("layout/activity_custom_develop_0".equals(tag)) {
            return new ActivityCustomDevelopBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_custom_develop is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTIFICATION: {
          if ("layout/activity_notification_0".equals(tag)) {
            return new ActivityNotificationBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSIDEMENUSAMPLETEST: {
          if ("layout/cell_sidemenu_sample_test_0".equals(tag)) {
            return new CellSidemenuSampleTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cell_sidemenu_sample_test is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMFRAGMENTPROFILE: {
          if ("layout/custom_fragment_profile_0".equals(tag)) {
            return new CustomFragmentProfileBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for custom_fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPFRAGMENTNOTIFICATIONTEST: {
          if ("layout/develop_fragment_notification_test_0".equals(tag)) {
            return new DevelopFragmentNotificationTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for develop_fragment_notification_test is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVELOPFRAGMENTWEBVIEWTEST: {
          if ("layout/develop_fragment_webview_test_0".equals(tag)) {
            return new DevelopFragmentWebviewTestBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for develop_fragment_webview_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPIMAGE: {
          if ("layout/fragment_app_image_0".equals(tag)) {
            return new FragmentAppImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPIMAGEFULLSCREEN: {
          if ("layout/fragment_app_image_fullscreen_0".equals(tag)) {
            return new FragmentAppImageFullscreenBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_image_fullscreen is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTIDPIN: {
          if ("layout/fragment_id_pin_0".equals(tag)) {
            return new FragmentIdPinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_id_pin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOINTMERGE: {
          if ("layout/fragment_point_merge_0".equals(tag)) {
            return new FragmentPointMergeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_point_merge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRELOGIN: {
          if ("layout/fragment_relogin_0".equals(tag)) {
            return new FragmentReloginBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_relogin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPENTRY: {
          if ("layout/fragment_startup_entry_0".equals(tag)) {
            return new FragmentStartupEntryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_entry is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPSELECT: {
          if ("layout/fragment_startup_select_0".equals(tag)) {
            return new FragmentStartupSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_select is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPSTANDARD: {
          if ("layout/fragment_startup_standard_0".equals(tag)) {
            return new FragmentStartupStandardBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_standard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPSTANDARDCUSTOM: {
          if ("layout/fragment_startup_standard_custom_0".equals(tag)) {
            return new FragmentStartupStandardCustomBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_standard_custom is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTARTUPSTANDARDUPSIDEDOWN: {
          if ("layout/fragment_startup_standard_upside_down_0".equals(tag)) {
            return new FragmentStartupStandardUpsideDownBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_startup_standard_upside_down is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPCUSTOMLAYOUT: {
          if ("layout/membership_custom_layout_0".equals(tag)) {
            return new MembershipCustomLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_custom_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_MEMBERSHIPLOGINPANEL: {
          if ("layout/membership_login_panel_0".equals(tag)) {
            return new MembershipLoginPanelBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for membership_login_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_RESTORE: {
          if ("layout/restore_0".equals(tag)) {
            return new RestoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for restore is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWAPPIMAGE: {
          if ("layout/view_app_image_0".equals(tag)) {
            return new ViewAppImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for view_app_image is invalid. Received: " + tag);
        }
        case  LAYOUT_WALKTHROUGHACTIVITY: {
          if ("layout/walkthrough_activity_0".equals(tag)) {
            return new WalkthroughActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for walkthrough_activity is invalid. Received: " + tag);
        }
        // Last case, local number 26; a number with no case here leaves the switch and ends at
        // return null.
        case  LAYOUT_WALKTHROUGHBLANKVIEW: {
          if ("layout/walkthrough_blank_view_0".equals(tag)) {
            return new WalkthroughBlankViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for walkthrough_blank_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached for any layoutId missing from INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller that
    // this mapper has no binding for that layout.
    return null;
  }

  /**
   * Multi-view variant: same lookup and tag rule as the single-view method, but only the first
   * view's tag is read.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view path; for example R.layout.restore gives 23.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked for a tag; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view control leaves it
      // and the method returns null; its only visible effect is the RuntimeException for a missing
      // tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check in getDataBinder: turns a tag such as "layout/restore_0" into
   * R.layout.restore, with 0 meaning unknown.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the table, so this call does not load
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // First use of InnerLayoutIdLookup.sKeys loads that holder class and runs its static block;
    // the Integer is unboxed only after the null check, so a missing key gives 0 instead of a
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a property id from BR back to its name, for example 16 to "item" and 0 to "_all"; an id
   * outside 0 to 45 gives null, the default of SparseArray.get.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding two other mappers, the data binding base adapters
   * mapper and the one in jp.tallevel.core, which are consulted alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new jp.tallevel.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table; as a nested static class it is initialized only when
   * convertBrIdToString first reads sKeys, not when DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 46 covers ids 0 through 45; the pairs must match the constants in BR exactly, or
     * convertBrIdToString names the wrong property.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Ids run 0 to 45 with no gaps in the same order as the BR constants, so entry n names the
      // BR constant whose value is n.
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "banner");
      sKeys.put(3, "bottomPadding");
      sKeys.put(4, "brand");
      sKeys.put(5, "brandSetting");
      sKeys.put(6, "button_label");
      sKeys.put(7, "codePin");
      sKeys.put(8, "confirmation");
      sKeys.put(9, "coordinate");
      sKeys.put(10, "coordinates");
      sKeys.put(11, "coupon");
      sKeys.put(12, "handler");
      sKeys.put(13, "history");
      sKeys.put(14, "information");
      sKeys.put(15, "isCancelEnabled");
      sKeys.put(16, "item");
      sKeys.put(17, "itemCategory");
      sKeys.put(18, "label");
      sKeys.put(19, "listener");
      sKeys.put(20, "member");
      sKeys.put(21, "membersCard");
      sKeys.put(22, "messageValue");
      sKeys.put(23, "model");
      sKeys.put(24, "news");
      sKeys.put(25, "page");
      sKeys.put(26, "param");
      sKeys.put(27, "point");
      sKeys.put(28, "popup");
      sKeys.put(29, "prefectureChoice");
      sKeys.put(30, "profile");
      sKeys.put(31, "restore");
      sKeys.put(32, "sectionHeader");
      sKeys.put(33, "sns");
      sKeys.put(34, "spec");
      sKeys.put(35, "staff");
      sKeys.put(36, "staffDetail");
      sKeys.put(37, "stamp");
      sKeys.put(38, "stampcard");
      sKeys.put(39, "store");
      sKeys.put(40, "storeLocation");
      sKeys.put(41, "storePrefecture");
      sKeys.put(42, "tag");
      sKeys.put(43, "usage");
      sKeys.put(44, "version");
      sKeys.put(45, "viewee");
    }
  }

  /**
   * Holder for the tag-to-layout table used only by getLayoutId, initialized on the first lookup
   * with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag literals getDataBinder compares against, each "layout/<name>_0"; the
     * two copies of every string must stay identical so that a tag getLayoutId accepts is also one
     * getDataBinder accepts.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Values are R.layout ids, the same keys INTERNAL_LAYOUT_ID_LOOKUP uses, so a result of
      // getLayoutId can be passed straight to getDataBinder as layoutId.
      sKeys.put("layout/account_connection_0", jp.tallevel.app.R.layout.account_connection);
      sKeys.put("layout/activity_custom_develop_0", jp.tallevel.app.R.layout.activity_custom_develop);
      sKeys.put("layout/activity_main_0", jp.tallevel.app.R.layout.activity_main);
      sKeys.put("layout/activity_notification_0", jp.tallevel.app.R.layout.activity_notification);
      sKeys.put("layout/activity_splash_0", jp.tallevel.app.R.layout.activity_splash);
      sKeys.put("layout/cell_sidemenu_sample_test_0", jp.tallevel.app.R.layout.cell_sidemenu_sample_test);
      sKeys.put("layout/custom_fragment_profile_0", jp.tallevel.app.R.layout.custom_fragment_profile);
      sKeys.put("layout/develop_fragment_notification_test_0", jp.tallevel.app.R.layout.develop_fragment_notification_test);
      sKeys.put("layout/develop_fragment_webview_test_0", jp.tallevel.app.R.layout.develop_fragment_webview_test);
      sKeys.put("layout/fragment_app_image_0", jp.tallevel.app.R.layout.fragment_app_image);
      sKeys.put("layout/fragment_app_image_fullscreen_0", jp.tallevel.app.R.layout.fragment_app_image_fullscreen);
      sKeys.put("layout/fragment_id_pin_0", jp.tallevel.app.R.layout.fragment_id_pin);
      sKeys.put("layout/fragment_point_merge_0", jp.tallevel.app.R.layout.fragment_point_merge);
      sKeys.put("layout/fragment_relogin_0", jp.tallevel.app.R.layout.fragment_relogin);
      sKeys.put("layout/fragment_startup_entry_0", jp.tallevel.app.R.layout.fragment_startup_entry);
      sKeys.put("layout/fragment_startup_select_0", jp.tallevel.app.R.layout.fragment_startup_select);
      sKeys.put("layout/fragment_startup_standard_0", jp.tallevel.app.R.layout.fragment_startup_standard);
      sKeys.put("layout/fragment_startup_standard_custom_0", jp.tallevel.app.R.layout.fragment_startup_standard_custom);
      sKeys.put("layout/fragment_startup_standard_upside_down_0", jp.tallevel.app.R.layout.fragment_startup_standard_upside_down);
      sKeys.put("layout/fragment_terms_0", jp.tallevel.app.R.layout.fragment_terms);
      sKeys.put("layout/membership_custom_layout_0", jp.tallevel.app.R.layout.membership_custom_layout);
      sKeys.put("layout/membership_login_panel_0", jp.tallevel.app.R.layout.membership_login_panel);
      sKeys.put("layout/restore_0", jp.tallevel.app.R.layout.restore);
      sKeys.put("layout/view_app_image_0", jp.tallevel.app.R.layout.view_app_image);
      sKeys.put("layout/walkthrough_activity_0", jp.tallevel.app.R.layout.walkthrough_activity);
      sKeys.put("layout/walkthrough_blank_view_0", jp.tallevel.app.R.layout.walkthrough_blank_view);
    }
  }
}
