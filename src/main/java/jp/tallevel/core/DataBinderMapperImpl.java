/*
 * Turns layout ids into data-binding objects for this package's layouts, and turns tag strings or
 * small int ids back into layout ids and names. getDataBinder maps layoutId through
 * INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 182 and requires the root view to carry a
 * tag. It then picks one of four private helpers by (number - 1) / 50, and that helper builds the
 * binding only when the tag equals the layout's exact string. getLayoutId reads
 * InnerLayoutIdLookup, keyed by those same strings, and convertBrIdToString reads InnerBrLookup;
 * all tables are static, so constants, tables and switches must stay in step.
 */
package jp.tallevel.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.tallevel.core.databinding.AccountConnectionBindingImpl;
import jp.tallevel.core.databinding.ActivityBaseWebBindingImpl;
import jp.tallevel.core.databinding.ActivityBrandFavoriteBindingImpl;
import jp.tallevel.core.databinding.ActivityCloseButtonModalBindingImpl;
import jp.tallevel.core.databinding.ActivityContentDetailBindingImpl;
import jp.tallevel.core.databinding.ActivityDedicatedBarcodeBindingImpl;
import jp.tallevel.core.databinding.ActivityDevelopBindingImpl;
import jp.tallevel.core.databinding.ActivityEapModalBindingImpl;
import jp.tallevel.core.databinding.ActivityMainBindingImpl;
import jp.tallevel.core.databinding.ActivityMgreAppbarModalBindingImpl;
import jp.tallevel.core.databinding.ActivityProgressModalBindingImpl;
import jp.tallevel.core.databinding.ActivityRestoreBindingImpl;
import jp.tallevel.core.databinding.ActivityScanBindingImpl;
import jp.tallevel.core.databinding.ActivitySplashBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartCategorySelectorBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartCoordinateDetailBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartHeightSelectorBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartItemSelectorBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartSearchCoordinatesBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartSearchStaffBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartStaffDetailBindingImpl;
import jp.tallevel.core.databinding.ActivityStaffstartTagSelectorBindingImpl;
import jp.tallevel.core.databinding.ActivityStampcardBindingImpl;
import jp.tallevel.core.databinding.ActivityStoreDetailBindingImpl;
import jp.tallevel.core.databinding.ActivityStoreFavoritesBindingImpl;
import jp.tallevel.core.databinding.ActivityStoreMapBindingImpl;
import jp.tallevel.core.databinding.ActivityVersionBindingImpl;
import jp.tallevel.core.databinding.BannerCellBindingImpl;
import jp.tallevel.core.databinding.BannerImageLayoutBindingImpl;
import jp.tallevel.core.databinding.BannerLayoutBindingImpl;
import jp.tallevel.core.databinding.BannerVideoLayoutBindingImpl;
import jp.tallevel.core.databinding.BannersLayoutBindingImpl;
import jp.tallevel.core.databinding.BarcodeCouponDialogBindingImpl;
import jp.tallevel.core.databinding.CellCouponActiveEmptyMessageBindingImpl;
import jp.tallevel.core.databinding.CellCouponInactiveEmptyMessageBindingImpl;
import jp.tallevel.core.databinding.CellEapNoneBindingImpl;
import jp.tallevel.core.databinding.CellItemCategoryBindingImpl;
import jp.tallevel.core.databinding.CellItemCategoryEmptyBindingImpl;
import jp.tallevel.core.databinding.CellItemCategoryGridBindingImpl;
import jp.tallevel.core.databinding.CellItemCategoryPictureCardBindingImpl;
import jp.tallevel.core.databinding.CellItemChildCategoryBindingImpl;
import jp.tallevel.core.databinding.CellItemChildCategoryEmptyBindingImpl;
import jp.tallevel.core.databinding.CellItemDetailSpecBindingImpl;
import jp.tallevel.core.databinding.CellItemJustEmptyBindingImpl;
import jp.tallevel.core.databinding.CellItemSearchResultsGridBindingImpl;
import jp.tallevel.core.databinding.CellItemSearchResultsLabelBindingImpl;
import jp.tallevel.core.databinding.CellNavigationAccountConnectionBindingImpl;
import jp.tallevel.core.databinding.CellNavigationCountBindingImpl;
import jp.tallevel.core.databinding.CellNavigationItemBindingImpl;
import jp.tallevel.core.databinding.CellNavigationLabelBindingImpl;
import jp.tallevel.core.databinding.CellRelatedItemBindingImpl;
import jp.tallevel.core.databinding.CodePinActivityBindingImpl;
import jp.tallevel.core.databinding.CodePinBindingImpl;
import jp.tallevel.core.databinding.ContentListBindingImpl;
import jp.tallevel.core.databinding.ContentNewsCellBindingImpl;
import jp.tallevel.core.databinding.ContentNewsCellMultiColumnBindingImpl;
import jp.tallevel.core.databinding.ContentNewsDetailBindingImpl;
import jp.tallevel.core.databinding.ContentNewsPictureCardCellBindingImpl;
import jp.tallevel.core.databinding.CouponCellBindingImpl;
import jp.tallevel.core.databinding.CouponMultipleUseConfirmCellBindingImpl;
import jp.tallevel.core.databinding.CouponMultipleUseCouponCellBindingImpl;
import jp.tallevel.core.databinding.CouponMultipleUseMemberBarcodeCellBindingImpl;
import jp.tallevel.core.databinding.CustomviewStaffstartRecommendWidgetBindingImpl;
import jp.tallevel.core.databinding.DedicatedMembershipCardEan13BindingImpl;
import jp.tallevel.core.databinding.DedicatedMembershipCardQrBindingImpl;
import jp.tallevel.core.databinding.FavoriteBrandCellBindingImpl;
import jp.tallevel.core.databinding.FavoriteBrandsEmptyBindingImpl;
import jp.tallevel.core.databinding.FavoriteStoreCellBindingImpl;
import jp.tallevel.core.databinding.FavoriteStoresBindingImpl;
import jp.tallevel.core.databinding.FavoriteStoresEmptyBindingImpl;
import jp.tallevel.core.databinding.FragmentAccountConnectionStandardBindingImpl;
import jp.tallevel.core.databinding.FragmentBarcodeQrCouponBindingImpl;
import jp.tallevel.core.databinding.FragmentBrandContainerBindingImpl;
import jp.tallevel.core.databinding.FragmentContentBindingImpl;
import jp.tallevel.core.databinding.FragmentCouponActiveListBindingImpl;
import jp.tallevel.core.databinding.FragmentCouponContainerBindingImpl;
import jp.tallevel.core.databinding.FragmentCouponDetailBindingImpl;
import jp.tallevel.core.databinding.FragmentCouponInactiveListBindingImpl;
import jp.tallevel.core.databinding.FragmentCouponMultipleUseConfirmBindingImpl;
import jp.tallevel.core.databinding.FragmentCouponMultipleUseDisplayBindingImpl;
import jp.tallevel.core.databinding.FragmentFavoriteBrandsBindingImpl;
import jp.tallevel.core.databinding.FragmentItemCategoryBindingImpl;
import jp.tallevel.core.databinding.FragmentItemChildCategoryBindingImpl;
import jp.tallevel.core.databinding.FragmentItemDetailBindingImpl;
import jp.tallevel.core.databinding.FragmentItemSearchResultsBindingImpl;
import jp.tallevel.core.databinding.FragmentMaintenanceModelBindingImpl;
import jp.tallevel.core.databinding.FragmentMgreWebviewBindingImpl;
import jp.tallevel.core.databinding.FragmentScanBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartCategorySelectorBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartChildCategorySelectorBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartContainerBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartCoordinateDetailBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartCoordinatesListBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartHeightSelectorBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartHomeTabBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartItemSelectorBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartParentCategorySelectorBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartRecommendsTabBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartSearchCoordinatesBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartSearchStaffBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartStaffDetailBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartStaffListBindingImpl;
import jp.tallevel.core.databinding.FragmentStaffstartTagSelectorBindingImpl;
import jp.tallevel.core.databinding.FragmentStampcardBindingImpl;
import jp.tallevel.core.databinding.FragmentUpdateModelBindingImpl;
import jp.tallevel.core.databinding.FragmentVersionBindingImpl;
import jp.tallevel.core.databinding.FragmentWebviewBaseBindingImpl;
import jp.tallevel.core.databinding.GridCouponCellBindingImpl;
import jp.tallevel.core.databinding.InformationCellBindingImpl;
import jp.tallevel.core.databinding.InformationDetailBindingImpl;
import jp.tallevel.core.databinding.InformationDialogBindingImpl;
import jp.tallevel.core.databinding.InformationEmptyBindingImpl;
import jp.tallevel.core.databinding.InformationListBindingImpl;
import jp.tallevel.core.databinding.ItemDetailDescriptionBindingImpl;
import jp.tallevel.core.databinding.ItemDetailImagesBindingImpl;
import jp.tallevel.core.databinding.ItemDetailSpecBindingImpl;
import jp.tallevel.core.databinding.ItemDetailTitleBindingImpl;
import jp.tallevel.core.databinding.ItemSearchViewBindingImpl;
import jp.tallevel.core.databinding.MediaViewerBindingImpl;
import jp.tallevel.core.databinding.MembershipBannerBindingImpl;
import jp.tallevel.core.databinding.MembershipBannersBindingImpl;
import jp.tallevel.core.databinding.MembershipBindingImpl;
import jp.tallevel.core.databinding.MembershipCardContainerBindingImpl;
import jp.tallevel.core.databinding.MembershipCardEan13BindingImpl;
import jp.tallevel.core.databinding.MembershipCardEan13OrigBindingImpl;
import jp.tallevel.core.databinding.MembershipCardOldBindingImpl;
import jp.tallevel.core.databinding.MembershipCardQrBindingImpl;
import jp.tallevel.core.databinding.MembershipCardQrOrigBindingImpl;
import jp.tallevel.core.databinding.MembershipCouponNotificationBindingImpl;
import jp.tallevel.core.databinding.MembershipInformationBindingImpl;
import jp.tallevel.core.databinding.MembershipPointBindingImpl;
import jp.tallevel.core.databinding.NewsCellBindingImpl;
import jp.tallevel.core.databinding.NewsDialogBindingImpl;
import jp.tallevel.core.databinding.NewsEmptyBindingImpl;
import jp.tallevel.core.databinding.PointHistoryCellBindingImpl;
import jp.tallevel.core.databinding.PointHistoryEmptyBindingImpl;
import jp.tallevel.core.databinding.PointHistoryHeaderBindingImpl;
import jp.tallevel.core.databinding.PointHistoryListBindingImpl;
import jp.tallevel.core.databinding.PrefectureChoiceCellBindingImpl;
import jp.tallevel.core.databinding.PrefectureListBindingImpl;
import jp.tallevel.core.databinding.ProfileBindingImpl;
import jp.tallevel.core.databinding.RelatedItemListHeaderBindingImpl;
import jp.tallevel.core.databinding.StaffstartCoordinatesCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartEmptyMessageCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartEmptySearchHistoryCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartHomeTagHeaderBindingImpl;
import jp.tallevel.core.databinding.StaffstartJustEmptyBindingImpl;
import jp.tallevel.core.databinding.StaffstartParentCategoryCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartRelatedItemCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartSearchCategoryParentCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartSearchHistoryCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartSearchSelectorCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartSnsCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartSortDisplayCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartSortDropdownCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartStaffCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartStaffProfileViewBindingImpl;
import jp.tallevel.core.databinding.StaffstartTagCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartTagSelectorCellBindingImpl;
import jp.tallevel.core.databinding.StaffstartTagSelectorEmptyMessageCellBindingImpl;
import jp.tallevel.core.databinding.StampcardPopupCloseConfirmDialogBindingImpl;
import jp.tallevel.core.databinding.StampcardPopupDialogBindingImpl;
import jp.tallevel.core.databinding.StampcardPopupGetCouponDialogBindingImpl;
import jp.tallevel.core.databinding.StampcardPopupUsageDialogBindingImpl;
import jp.tallevel.core.databinding.StampcardStampCellBindingImpl;
import jp.tallevel.core.databinding.StoreAreaBindingImpl;
import jp.tallevel.core.databinding.StoreAreaCellBindingImpl;
import jp.tallevel.core.databinding.StoreAreaEmptyBindingImpl;
import jp.tallevel.core.databinding.StoreAreaListHeaderBindingImpl;
import jp.tallevel.core.databinding.StoreDetailBindingImpl;
import jp.tallevel.core.databinding.StoreLocationCellBindingImpl;
import jp.tallevel.core.databinding.StoreLocationEmptyBindingImpl;
import jp.tallevel.core.databinding.StoreMapBindingImpl;
import jp.tallevel.core.databinding.StoreMapLocationInfoWindowBindingImpl;
import jp.tallevel.core.databinding.StoreSearchActivityBindingImpl;
import jp.tallevel.core.databinding.StoreSearchBindingImpl;
import jp.tallevel.core.databinding.StoreSearchCellBindingImpl;
import jp.tallevel.core.databinding.StoreSearchEmptyBindingImpl;
import jp.tallevel.core.databinding.StoreSearchSectionHeaderBindingImpl;
import jp.tallevel.core.databinding.VideoPlayerBindingImpl;
import jp.tallevel.core.databinding.WebviewProgressDialogLayoutBindingImpl;
import jp.tallevel.core.databinding.YouTubePlayerBindingImpl;

/**
 * Holds no instance fields, so every instance gives the same answers from the shared static
 * tables. Unknown input does not throw here: an unknown layoutId yields null, an unknown tag
 * string yields 0 and an unknown int id yields null. Exceptions arise only when this mapper knows
 * the layout but the view carries no tag or the wrong one, or when the view itself is null, in
 * which case reading its tag fails. collectDependencies adds one further mapper, from the
 * library's base adapters package, to what this class reports.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because getDataBinder treats 0 as "not found":
   * SparseIntArray.get returns 0 for a missing key, and the check localizedLayoutId > 0 works only
   * while no real layout uses 0. The numbers run from 1 to 182 in the order of the layout names.
   * Any new layout needs a unique number, a put in the static block, a case in the right helper
   * switch and an entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACCOUNTCONNECTION = 1;

  private static final int LAYOUT_ACTIVITYBASEWEB = 2;

  private static final int LAYOUT_ACTIVITYBRANDFAVORITE = 3;

  private static final int LAYOUT_ACTIVITYCLOSEBUTTONMODAL = 4;

  private static final int LAYOUT_ACTIVITYCONTENTDETAIL = 5;

  private static final int LAYOUT_ACTIVITYDEDICATEDBARCODE = 6;

  private static final int LAYOUT_ACTIVITYDEVELOP = 7;

  private static final int LAYOUT_ACTIVITYEAPMODAL = 8;

  /**
   * Worked routing example: 9 gives (9 - 1) / 50 = 0 by integer division. activity_main is
   * therefore served by internalGetViewDataBinding0, like every number from 1 to 50.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 9;

  private static final int LAYOUT_ACTIVITYMGREAPPBARMODAL = 10;

  private static final int LAYOUT_ACTIVITYPROGRESSMODAL = 11;

  private static final int LAYOUT_ACTIVITYRESTORE = 12;

  private static final int LAYOUT_ACTIVITYSCAN = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTCATEGORYSELECTOR = 15;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTCOORDINATEDETAIL = 16;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTHEIGHTSELECTOR = 17;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTITEMSELECTOR = 18;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTSEARCHCOORDINATES = 19;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTSEARCHSTAFF = 20;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTSTAFFDETAIL = 21;

  private static final int LAYOUT_ACTIVITYSTAFFSTARTTAGSELECTOR = 22;

  private static final int LAYOUT_ACTIVITYSTAMPCARD = 23;

  private static final int LAYOUT_ACTIVITYSTOREDETAIL = 24;

  private static final int LAYOUT_ACTIVITYSTOREFAVORITES = 25;

  private static final int LAYOUT_ACTIVITYSTOREMAP = 26;

  private static final int LAYOUT_ACTIVITYVERSION = 27;

  private static final int LAYOUT_BANNERCELL = 28;

  private static final int LAYOUT_BANNERIMAGELAYOUT = 29;

  private static final int LAYOUT_BANNERLAYOUT = 30;

  /**
   * Declared before LAYOUT_BANNERVIDEOLAYOUT but given 32, because the numbers follow the layout
   * names rather than the declaration order. banner_video_layout sorts ahead of banners_layout
   * because the underscore character comes before the letter s. Only the value matters to the
   * lookup table and the switches, so the order of these two declarations has no effect at run
   * time.
   */
  private static final int LAYOUT_BANNERSLAYOUT = 32;

  /**
   * 31 lies between banner_layout at 30 and banners_layout at 32. (31 - 1) / 50 = 0, so its case
   * belongs in internalGetViewDataBinding0, where it appears just before the case for 32.
   */
  private static final int LAYOUT_BANNERVIDEOLAYOUT = 31;

  private static final int LAYOUT_BARCODECOUPONDIALOG = 33;

  private static final int LAYOUT_CELLCOUPONACTIVEEMPTYMESSAGE = 34;

  private static final int LAYOUT_CELLCOUPONINACTIVEEMPTYMESSAGE = 35;

  private static final int LAYOUT_CELLEAPNONE = 36;

  private static final int LAYOUT_CELLITEMCATEGORY = 37;

  private static final int LAYOUT_CELLITEMCATEGORYEMPTY = 38;

  private static final int LAYOUT_CELLITEMCATEGORYGRID = 39;

  private static final int LAYOUT_CELLITEMCATEGORYPICTURECARD = 40;

  private static final int LAYOUT_CELLITEMCHILDCATEGORY = 41;

  private static final int LAYOUT_CELLITEMCHILDCATEGORYEMPTY = 42;

  private static final int LAYOUT_CELLITEMDETAILSPEC = 43;

  private static final int LAYOUT_CELLITEMJUSTEMPTY = 44;

  private static final int LAYOUT_CELLITEMSEARCHRESULTSGRID = 45;

  private static final int LAYOUT_CELLITEMSEARCHRESULTSLABEL = 46;

  private static final int LAYOUT_CELLNAVIGATIONACCOUNTCONNECTION = 47;

  private static final int LAYOUT_CELLNAVIGATIONCOUNT = 48;

  private static final int LAYOUT_CELLNAVIGATIONITEM = 49;

  /**
   * 50 is the last number served by internalGetViewDataBinding0: (50 - 1) / 50 is 0, while 51
   * gives 1. Renumbering a layout across this boundary means moving its case into the other helper
   * as well. Otherwise getDataBinder reaches a switch with no case for it and gets back null.
   */
  private static final int LAYOUT_CELLNAVIGATIONLABEL = 50;

  /**
   * First number of the second block, 51 to 100, which internalGetViewDataBinding1 handles because
   * (51 - 1) / 50 = 1.
   */
  private static final int LAYOUT_CELLRELATEDITEM = 51;

  /**
   * code_pin takes 52 and code_pin_activity takes 53, because a name that is a prefix of another
   * sorts first. They are separate layouts with separate tags, "layout/code_pin_0" and
   * "layout/code_pin_activity_0", so a view from one is never accepted for the other.
   */
  private static final int LAYOUT_CODEPIN = 52;

  private static final int LAYOUT_CODEPINACTIVITY = 53;

  private static final int LAYOUT_CONTENTLIST = 54;

  private static final int LAYOUT_CONTENTNEWSCELL = 55;

  private static final int LAYOUT_CONTENTNEWSCELLMULTICOLUMN = 56;

  private static final int LAYOUT_CONTENTNEWSDETAIL = 57;

  private static final int LAYOUT_CONTENTNEWSPICTURECARDCELL = 58;

  private static final int LAYOUT_COUPONCELL = 59;

  private static final int LAYOUT_COUPONMULTIPLEUSECONFIRMCELL = 60;

  private static final int LAYOUT_COUPONMULTIPLEUSECOUPONCELL = 61;

  private static final int LAYOUT_COUPONMULTIPLEUSEMEMBERBARCODECELL = 62;

  private static final int LAYOUT_CUSTOMVIEWSTAFFSTARTRECOMMENDWIDGET = 63;

  private static final int LAYOUT_DEDICATEDMEMBERSHIPCARDEAN13 = 64;

  private static final int LAYOUT_DEDICATEDMEMBERSHIPCARDQR = 65;

  private static final int LAYOUT_FAVORITEBRANDCELL = 66;

  private static final int LAYOUT_FAVORITEBRANDSEMPTY = 67;

  private static final int LAYOUT_FAVORITESTORECELL = 68;

  private static final int LAYOUT_FAVORITESTORES = 69;

  private static final int LAYOUT_FAVORITESTORESEMPTY = 70;

  private static final int LAYOUT_FRAGMENTACCOUNTCONNECTIONSTANDARD = 71;

  private static final int LAYOUT_FRAGMENTBARCODEQRCOUPON = 72;

  private static final int LAYOUT_FRAGMENTBRANDCONTAINER = 73;

  private static final int LAYOUT_FRAGMENTCONTENT = 74;

  private static final int LAYOUT_FRAGMENTCOUPONACTIVELIST = 75;

  private static final int LAYOUT_FRAGMENTCOUPONCONTAINER = 76;

  private static final int LAYOUT_FRAGMENTCOUPONDETAIL = 77;

  private static final int LAYOUT_FRAGMENTCOUPONINACTIVELIST = 78;

  private static final int LAYOUT_FRAGMENTCOUPONMULTIPLEUSECONFIRM = 79;

  private static final int LAYOUT_FRAGMENTCOUPONMULTIPLEUSEDISPLAY = 80;

  private static final int LAYOUT_FRAGMENTFAVORITEBRANDS = 81;

  private static final int LAYOUT_FRAGMENTITEMCATEGORY = 82;

  private static final int LAYOUT_FRAGMENTITEMCHILDCATEGORY = 83;

  private static final int LAYOUT_FRAGMENTITEMDETAIL = 84;

  private static final int LAYOUT_FRAGMENTITEMSEARCHRESULTS = 85;

  private static final int LAYOUT_FRAGMENTMAINTENANCEMODEL = 86;

  private static final int LAYOUT_FRAGMENTMGREWEBVIEW = 87;

  private static final int LAYOUT_FRAGMENTSCAN = 88;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTCATEGORYSELECTOR = 89;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTCHILDCATEGORYSELECTOR = 90;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTCONTAINER = 91;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTCOORDINATEDETAIL = 92;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTCOORDINATESLIST = 93;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTHEIGHTSELECTOR = 94;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTHOMETAB = 95;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTITEMSELECTOR = 96;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTPARENTCATEGORYSELECTOR = 97;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTRECOMMENDSTAB = 98;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTSEARCHCOORDINATES = 99;

  /**
   * (100 - 1) / 50 is 99 / 50 = 1, so 100 is still in the second block, and its case sits at the
   * end of internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSTAFFSTARTSEARCHSTAFF = 100;

  /**
   * (101 - 1) / 50 = 2 starts the third block, 101 to 150, which internalGetViewDataBinding2
   * serves.
   */
  private static final int LAYOUT_FRAGMENTSTAFFSTARTSTAFFDETAIL = 101;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTSTAFFLIST = 102;

  private static final int LAYOUT_FRAGMENTSTAFFSTARTTAGSELECTOR = 103;

  private static final int LAYOUT_FRAGMENTSTAMPCARD = 104;

  private static final int LAYOUT_FRAGMENTUPDATEMODEL = 105;

  private static final int LAYOUT_FRAGMENTVERSION = 106;

  private static final int LAYOUT_FRAGMENTWEBVIEWBASE = 107;

  private static final int LAYOUT_GRIDCOUPONCELL = 108;

  private static final int LAYOUT_INFORMATIONCELL = 109;

  private static final int LAYOUT_INFORMATIONDETAIL = 110;

  private static final int LAYOUT_INFORMATIONDIALOG = 111;

  private static final int LAYOUT_INFORMATIONEMPTY = 112;

  private static final int LAYOUT_INFORMATIONLIST = 113;

  private static final int LAYOUT_ITEMDETAILDESCRIPTION = 114;

  private static final int LAYOUT_ITEMDETAILIMAGES = 115;

  private static final int LAYOUT_ITEMDETAILSPEC = 116;

  private static final int LAYOUT_ITEMDETAILTITLE = 117;

  private static final int LAYOUT_ITEMSEARCHVIEW = 118;

  private static final int LAYOUT_MEDIAVIEWER = 119;

  /**
   * membership gets 120 and precedes membership_banner at 121, because a name that is a prefix of
   * another sorts first. Both fall in the third block: (120 - 1) / 50 = 2 and (121 - 1) / 50 = 2.
   */
  private static final int LAYOUT_MEMBERSHIP = 120;

  private static final int LAYOUT_MEMBERSHIPBANNER = 121;

  private static final int LAYOUT_MEMBERSHIPBANNERS = 122;

  private static final int LAYOUT_MEMBERSHIPCARDCONTAINER = 123;

  private static final int LAYOUT_MEMBERSHIPCARDEAN13 = 124;

  private static final int LAYOUT_MEMBERSHIPCARDEAN13ORIG = 125;

  private static final int LAYOUT_MEMBERSHIPCARDOLD = 126;

  private static final int LAYOUT_MEMBERSHIPCARDQR = 127;

  private static final int LAYOUT_MEMBERSHIPCARDQRORIG = 128;

  private static final int LAYOUT_MEMBERSHIPCOUPONNOTIFICATION = 129;

  private static final int LAYOUT_MEMBERSHIPINFORMATION = 130;

  private static final int LAYOUT_MEMBERSHIPPOINT = 131;

  private static final int LAYOUT_NEWSCELL = 132;

  private static final int LAYOUT_NEWSDIALOG = 133;

  private static final int LAYOUT_NEWSEMPTY = 134;

  private static final int LAYOUT_POINTHISTORYCELL = 135;

  private static final int LAYOUT_POINTHISTORYEMPTY = 136;

  private static final int LAYOUT_POINTHISTORYHEADER = 137;

  private static final int LAYOUT_POINTHISTORYLIST = 138;

  private static final int LAYOUT_PREFECTURECHOICECELL = 139;

  private static final int LAYOUT_PREFECTURELIST = 140;

  private static final int LAYOUT_PROFILE = 141;

  private static final int LAYOUT_RELATEDITEMLISTHEADER = 142;

  private static final int LAYOUT_STAFFSTARTCOORDINATESCELL = 143;

  private static final int LAYOUT_STAFFSTARTEMPTYMESSAGECELL = 144;

  private static final int LAYOUT_STAFFSTARTEMPTYSEARCHHISTORYCELL = 145;

  private static final int LAYOUT_STAFFSTARTHOMETAGHEADER = 146;

  private static final int LAYOUT_STAFFSTARTJUSTEMPTY = 147;

  private static final int LAYOUT_STAFFSTARTPARENTCATEGORYCELL = 148;

  private static final int LAYOUT_STAFFSTARTRELATEDITEMCELL = 149;

  /**
   * Last number of the third block: (150 - 1) / 50 = 2. The next layout, at 151, already belongs
   * to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_STAFFSTARTSEARCHCATEGORYPARENTCELL = 150;

  /**
   * (151 - 1) / 50 = 3 opens the fourth block. That block could reach 200, but only 151 to 182 are
   * used.
   */
  private static final int LAYOUT_STAFFSTARTSEARCHHISTORYCELL = 151;

  private static final int LAYOUT_STAFFSTARTSEARCHSELECTORCELL = 152;

  private static final int LAYOUT_STAFFSTARTSNSCELL = 153;

  private static final int LAYOUT_STAFFSTARTSORTDISPLAYCELL = 154;

  private static final int LAYOUT_STAFFSTARTSORTDROPDOWNCELL = 155;

  private static final int LAYOUT_STAFFSTARTSTAFFCELL = 156;

  private static final int LAYOUT_STAFFSTARTSTAFFPROFILEVIEW = 157;

  private static final int LAYOUT_STAFFSTARTTAGCELL = 158;

  private static final int LAYOUT_STAFFSTARTTAGSELECTORCELL = 159;

  private static final int LAYOUT_STAFFSTARTTAGSELECTOREMPTYMESSAGECELL = 160;

  private static final int LAYOUT_STAMPCARDPOPUPCLOSECONFIRMDIALOG = 161;

  private static final int LAYOUT_STAMPCARDPOPUPDIALOG = 162;

  private static final int LAYOUT_STAMPCARDPOPUPGETCOUPONDIALOG = 163;

  private static final int LAYOUT_STAMPCARDPOPUPUSAGEDIALOG = 164;

  private static final int LAYOUT_STAMPCARDSTAMPCELL = 165;

  private static final int LAYOUT_STOREAREA = 166;

  private static final int LAYOUT_STOREAREACELL = 167;

  private static final int LAYOUT_STOREAREAEMPTY = 168;

  private static final int LAYOUT_STOREAREALISTHEADER = 169;

  private static final int LAYOUT_STOREDETAIL = 170;

  private static final int LAYOUT_STORELOCATIONCELL = 171;

  private static final int LAYOUT_STORELOCATIONEMPTY = 172;

  private static final int LAYOUT_STOREMAP = 173;

  private static final int LAYOUT_STOREMAPLOCATIONINFOWINDOW = 174;

  private static final int LAYOUT_STORESEARCH = 175;

  private static final int LAYOUT_STORESEARCHACTIVITY = 176;

  private static final int LAYOUT_STORESEARCHCELL = 177;

  private static final int LAYOUT_STORESEARCHEMPTY = 178;

  private static final int LAYOUT_STORESEARCHSECTIONHEADER = 179;

  private static final int LAYOUT_VIDEOPLAYER = 180;

  private static final int LAYOUT_WEBVIEWPROGRESSDIALOGLAYOUT = 181;

  /**
   * Highest number, matching the initial size 182 given to INTERNAL_LAYOUT_ID_LOOKUP and
   * InnerLayoutIdLookup. A layout appended after it would take 183, and (183 - 1) / 50 = 3 still
   * routes to internalGetViewDataBinding3. A number of 201 or more would give 4, a value that
   * getDataBinder's switch has no case for.
   */
  private static final int LAYOUT_YOUTUBEPLAYER = 182;

  /**
   * Keys are the R.layout values, the same ids callers pass as layoutId; values are the local
   * numbers above. SparseIntArray keeps its keys sorted and finds them by binary search, so with
   * 182 entries a lookup needs about eight comparisons. The 182 passed in is only the starting
   * capacity. A missing key yields 0, which getDataBinder reads as a layout this mapper does not
   * handle.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(182);

  static {
    // Runs once, when the outer class is initialised, so the table is full before any
    // getDataBinder call can read it. Each R.layout value is paired with the constant of the same
    // name. If two entries were ever given the same local number, both layouts would reach one
    // switch case, and the one whose tag differs from that case's string would throw
    // IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.account_connection, LAYOUT_ACCOUNTCONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_base_web, LAYOUT_ACTIVITYBASEWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_brand_favorite, LAYOUT_ACTIVITYBRANDFAVORITE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_close_button_modal, LAYOUT_ACTIVITYCLOSEBUTTONMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_content_detail, LAYOUT_ACTIVITYCONTENTDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_dedicated_barcode, LAYOUT_ACTIVITYDEDICATEDBARCODE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_develop, LAYOUT_ACTIVITYDEVELOP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_eap_modal, LAYOUT_ACTIVITYEAPMODAL);
        // Trace for one inflation: a caller passes R.layout.activity_main, and this entry turns it
        // into 9. (9 - 1) / 50 = 0 picks internalGetViewDataBinding0, whose case for 9 then
        // demands the tag "layout/activity_main_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_mgre_appbar_modal, LAYOUT_ACTIVITYMGREAPPBARMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_progress_modal, LAYOUT_ACTIVITYPROGRESSMODAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_restore, LAYOUT_ACTIVITYRESTORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_scan, LAYOUT_ACTIVITYSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_category_selector, LAYOUT_ACTIVITYSTAFFSTARTCATEGORYSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_coordinate_detail, LAYOUT_ACTIVITYSTAFFSTARTCOORDINATEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_height_selector, LAYOUT_ACTIVITYSTAFFSTARTHEIGHTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_item_selector, LAYOUT_ACTIVITYSTAFFSTARTITEMSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_search_coordinates, LAYOUT_ACTIVITYSTAFFSTARTSEARCHCOORDINATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_search_staff, LAYOUT_ACTIVITYSTAFFSTARTSEARCHSTAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_staff_detail, LAYOUT_ACTIVITYSTAFFSTARTSTAFFDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_staffstart_tag_selector, LAYOUT_ACTIVITYSTAFFSTARTTAGSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_stampcard, LAYOUT_ACTIVITYSTAMPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_store_detail, LAYOUT_ACTIVITYSTOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_store_favorites, LAYOUT_ACTIVITYSTOREFAVORITES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_store_map, LAYOUT_ACTIVITYSTOREMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.activity_version, LAYOUT_ACTIVITYVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.banner_cell, LAYOUT_BANNERCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.banner_image_layout, LAYOUT_BANNERIMAGELAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.banner_layout, LAYOUT_BANNERLAYOUT);
        // banner_video_layout maps to 31 here, and the next line maps banners_layout to 32. The
        // puts follow name order, so the reversed declaration order of those two constants does
        // not matter.
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.banner_video_layout, LAYOUT_BANNERVIDEOLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.banners_layout, LAYOUT_BANNERSLAYOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.barcode_coupon_dialog, LAYOUT_BARCODECOUPONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_coupon_active_empty_message, LAYOUT_CELLCOUPONACTIVEEMPTYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_coupon_inactive_empty_message, LAYOUT_CELLCOUPONINACTIVEEMPTYMESSAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_eap_none, LAYOUT_CELLEAPNONE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_category, LAYOUT_CELLITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_category_empty, LAYOUT_CELLITEMCATEGORYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_category_grid, LAYOUT_CELLITEMCATEGORYGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_category_picture_card, LAYOUT_CELLITEMCATEGORYPICTURECARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_child_category, LAYOUT_CELLITEMCHILDCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_child_category_empty, LAYOUT_CELLITEMCHILDCATEGORYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_detail_spec, LAYOUT_CELLITEMDETAILSPEC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_just_empty, LAYOUT_CELLITEMJUSTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_search_results_grid, LAYOUT_CELLITEMSEARCHRESULTSGRID);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_item_search_results_label, LAYOUT_CELLITEMSEARCHRESULTSLABEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_navigation_account_connection, LAYOUT_CELLNAVIGATIONACCOUNTCONNECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_navigation_count, LAYOUT_CELLNAVIGATIONCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_navigation_item, LAYOUT_CELLNAVIGATIONITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_navigation_label, LAYOUT_CELLNAVIGATIONLABEL);
        // cell_related_item is paired with 51, the first number whose case lives in
        // internalGetViewDataBinding1 rather than internalGetViewDataBinding0.
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.cell_related_item, LAYOUT_CELLRELATEDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.code_pin, LAYOUT_CODEPIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.code_pin_activity, LAYOUT_CODEPINACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.content_list, LAYOUT_CONTENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.content_news_cell, LAYOUT_CONTENTNEWSCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.content_news_cell_multi_column, LAYOUT_CONTENTNEWSCELLMULTICOLUMN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.content_news_detail, LAYOUT_CONTENTNEWSDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.content_news_picture_card_cell, LAYOUT_CONTENTNEWSPICTURECARDCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.coupon_cell, LAYOUT_COUPONCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.coupon_multiple_use_confirm_cell, LAYOUT_COUPONMULTIPLEUSECONFIRMCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.coupon_multiple_use_coupon_cell, LAYOUT_COUPONMULTIPLEUSECOUPONCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.coupon_multiple_use_member_barcode_cell, LAYOUT_COUPONMULTIPLEUSEMEMBERBARCODECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.customview_staffstart_recommend_widget, LAYOUT_CUSTOMVIEWSTAFFSTARTRECOMMENDWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.dedicated_membership_card_ean13, LAYOUT_DEDICATEDMEMBERSHIPCARDEAN13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.dedicated_membership_card_qr, LAYOUT_DEDICATEDMEMBERSHIPCARDQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.favorite_brand_cell, LAYOUT_FAVORITEBRANDCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.favorite_brands_empty, LAYOUT_FAVORITEBRANDSEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.favorite_store_cell, LAYOUT_FAVORITESTORECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.favorite_stores, LAYOUT_FAVORITESTORES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.favorite_stores_empty, LAYOUT_FAVORITESTORESEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_account_connection_standard, LAYOUT_FRAGMENTACCOUNTCONNECTIONSTANDARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_barcode_qr_coupon, LAYOUT_FRAGMENTBARCODEQRCOUPON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_brand_container, LAYOUT_FRAGMENTBRANDCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_content, LAYOUT_FRAGMENTCONTENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_coupon_active_list, LAYOUT_FRAGMENTCOUPONACTIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_coupon_container, LAYOUT_FRAGMENTCOUPONCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_coupon_detail, LAYOUT_FRAGMENTCOUPONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_coupon_inactive_list, LAYOUT_FRAGMENTCOUPONINACTIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_coupon_multiple_use_confirm, LAYOUT_FRAGMENTCOUPONMULTIPLEUSECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_coupon_multiple_use_display, LAYOUT_FRAGMENTCOUPONMULTIPLEUSEDISPLAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_favorite_brands, LAYOUT_FRAGMENTFAVORITEBRANDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_item_category, LAYOUT_FRAGMENTITEMCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_item_child_category, LAYOUT_FRAGMENTITEMCHILDCATEGORY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_item_detail, LAYOUT_FRAGMENTITEMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_item_search_results, LAYOUT_FRAGMENTITEMSEARCHRESULTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_maintenance_model, LAYOUT_FRAGMENTMAINTENANCEMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_mgre_webview, LAYOUT_FRAGMENTMGREWEBVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_scan, LAYOUT_FRAGMENTSCAN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_category_selector, LAYOUT_FRAGMENTSTAFFSTARTCATEGORYSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_child_category_selector, LAYOUT_FRAGMENTSTAFFSTARTCHILDCATEGORYSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_container, LAYOUT_FRAGMENTSTAFFSTARTCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_coordinate_detail, LAYOUT_FRAGMENTSTAFFSTARTCOORDINATEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_coordinates_list, LAYOUT_FRAGMENTSTAFFSTARTCOORDINATESLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_height_selector, LAYOUT_FRAGMENTSTAFFSTARTHEIGHTSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_home_tab, LAYOUT_FRAGMENTSTAFFSTARTHOMETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_item_selector, LAYOUT_FRAGMENTSTAFFSTARTITEMSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_parent_category_selector, LAYOUT_FRAGMENTSTAFFSTARTPARENTCATEGORYSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_recommends_tab, LAYOUT_FRAGMENTSTAFFSTARTRECOMMENDSTAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_search_coordinates, LAYOUT_FRAGMENTSTAFFSTARTSEARCHCOORDINATES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_search_staff, LAYOUT_FRAGMENTSTAFFSTARTSEARCHSTAFF);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_staff_detail, LAYOUT_FRAGMENTSTAFFSTARTSTAFFDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_staff_list, LAYOUT_FRAGMENTSTAFFSTARTSTAFFLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_staffstart_tag_selector, LAYOUT_FRAGMENTSTAFFSTARTTAGSELECTOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_stampcard, LAYOUT_FRAGMENTSTAMPCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_update_model, LAYOUT_FRAGMENTUPDATEMODEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_version, LAYOUT_FRAGMENTVERSION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.fragment_webview_base, LAYOUT_FRAGMENTWEBVIEWBASE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.grid_coupon_cell, LAYOUT_GRIDCOUPONCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.information_cell, LAYOUT_INFORMATIONCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.information_detail, LAYOUT_INFORMATIONDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.information_dialog, LAYOUT_INFORMATIONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.information_empty, LAYOUT_INFORMATIONEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.information_list, LAYOUT_INFORMATIONLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.item_detail_description, LAYOUT_ITEMDETAILDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.item_detail_images, LAYOUT_ITEMDETAILIMAGES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.item_detail_spec, LAYOUT_ITEMDETAILSPEC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.item_detail_title, LAYOUT_ITEMDETAILTITLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.item_search_view, LAYOUT_ITEMSEARCHVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.media_viewer, LAYOUT_MEDIAVIEWER);
        // A one-word layout name follows the same pattern as the rest: R.layout.membership maps to
        // 120. Its tag string, both in the switch and in InnerLayoutIdLookup, is
        // "layout/membership_0".
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership, LAYOUT_MEMBERSHIP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_banner, LAYOUT_MEMBERSHIPBANNER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_banners, LAYOUT_MEMBERSHIPBANNERS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_card_container, LAYOUT_MEMBERSHIPCARDCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_card_ean13, LAYOUT_MEMBERSHIPCARDEAN13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_card_ean13_orig, LAYOUT_MEMBERSHIPCARDEAN13ORIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_card_old, LAYOUT_MEMBERSHIPCARDOLD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_card_qr, LAYOUT_MEMBERSHIPCARDQR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_card_qr_orig, LAYOUT_MEMBERSHIPCARDQRORIG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_coupon_notification, LAYOUT_MEMBERSHIPCOUPONNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_information, LAYOUT_MEMBERSHIPINFORMATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.membership_point, LAYOUT_MEMBERSHIPPOINT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.news_cell, LAYOUT_NEWSCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.news_dialog, LAYOUT_NEWSDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.news_empty, LAYOUT_NEWSEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.point_history_cell, LAYOUT_POINTHISTORYCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.point_history_empty, LAYOUT_POINTHISTORYEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.point_history_header, LAYOUT_POINTHISTORYHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.point_history_list, LAYOUT_POINTHISTORYLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.prefecture_choice_cell, LAYOUT_PREFECTURECHOICECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.prefecture_list, LAYOUT_PREFECTURELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.profile, LAYOUT_PROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.related_item_list_header, LAYOUT_RELATEDITEMLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_coordinates_cell, LAYOUT_STAFFSTARTCOORDINATESCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_empty_message_cell, LAYOUT_STAFFSTARTEMPTYMESSAGECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_empty_search_history_cell, LAYOUT_STAFFSTARTEMPTYSEARCHHISTORYCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_home_tag_header, LAYOUT_STAFFSTARTHOMETAGHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_just_empty, LAYOUT_STAFFSTARTJUSTEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_parent_category_cell, LAYOUT_STAFFSTARTPARENTCATEGORYCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_related_item_cell, LAYOUT_STAFFSTARTRELATEDITEMCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_search_category_parent_cell, LAYOUT_STAFFSTARTSEARCHCATEGORYPARENTCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_search_history_cell, LAYOUT_STAFFSTARTSEARCHHISTORYCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_search_selector_cell, LAYOUT_STAFFSTARTSEARCHSELECTORCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_sns_cell, LAYOUT_STAFFSTARTSNSCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_sort_display_cell, LAYOUT_STAFFSTARTSORTDISPLAYCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_sort_dropdown_cell, LAYOUT_STAFFSTARTSORTDROPDOWNCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_staff_cell, LAYOUT_STAFFSTARTSTAFFCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_staff_profile_view, LAYOUT_STAFFSTARTSTAFFPROFILEVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_tag_cell, LAYOUT_STAFFSTARTTAGCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_tag_selector_cell, LAYOUT_STAFFSTARTTAGSELECTORCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.staffstart_tag_selector_empty_message_cell, LAYOUT_STAFFSTARTTAGSELECTOREMPTYMESSAGECELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.stampcard_popup_close_confirm_dialog, LAYOUT_STAMPCARDPOPUPCLOSECONFIRMDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.stampcard_popup_dialog, LAYOUT_STAMPCARDPOPUPDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.stampcard_popup_get_coupon_dialog, LAYOUT_STAMPCARDPOPUPGETCOUPONDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.stampcard_popup_usage_dialog, LAYOUT_STAMPCARDPOPUPUSAGEDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.stampcard_stamp_cell, LAYOUT_STAMPCARDSTAMPCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_area, LAYOUT_STOREAREA);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_area_cell, LAYOUT_STOREAREACELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_area_empty, LAYOUT_STOREAREAEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_area_list_header, LAYOUT_STOREAREALISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_detail, LAYOUT_STOREDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_location_cell, LAYOUT_STORELOCATIONCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_location_empty, LAYOUT_STORELOCATIONEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_map, LAYOUT_STOREMAP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_map_location_info_window, LAYOUT_STOREMAPLOCATIONINFOWINDOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_search, LAYOUT_STORESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_search_activity, LAYOUT_STORESEARCHACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_search_cell, LAYOUT_STORESEARCHCELL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_search_empty, LAYOUT_STORESEARCHEMPTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.store_search_section_header, LAYOUT_STORESEARCHSECTIONHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.video_player, LAYOUT_VIDEOPLAYER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.webview_progress_dialog_layout, LAYOUT_WEBVIEWPROGRESSDIALOGLAYOUT);
        // After this last put the table holds 182 entries, one for each constant from 1 to 182.
        // Any R.layout value not listed here stays unknown to getDataBinder.
        INTERNAL_LAYOUT_ID_LOOKUP.put(jp.tallevel.core.R.layout.you_tube_player, LAYOUT_YOUTUBEPLAYER);
  }

  /**
   * Handles local numbers 1 to 50. Each case compares the tag with one exact string and, on a
   * match, builds the matching binding class over the given component and view. Otherwise it
   * throws IllegalArgumentException naming the layout and echoing the tag received. A number
   * without a case here falls through to the final return null. Because this method is private and
   * getDataBinder sends it only numbers whose (n - 1) / 50 is 0, that fall-through is reached only
   * if a constant and its case get out of step.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Switching on the int constants means each layout is checked only against its own tag. The
    // tag strings here are the same keys InnerLayoutIdLookup uses, so a tag accepted here maps
    // back to the same layout through getLayoutId.
    switch(internalId) {
      case  LAYOUT_ACCOUNTCONNECTION: {
        // The string literal comes first in the equals call, so a null tag gives false instead of
        // a NullPointerException. getDataBinder already rejects null tags, so in practice this
        // check only catches a tag belonging to another layout, for example
        // "layout/activity_main_0" arriving with the id for account_connection.
        if ("layout/account_connection_0".equals(tag)) {
          return new AccountConnectionBindingImpl(component, view);
        }
        // The message names the expected layout and prints the tag that actually arrived. That is
        // enough to see which layout the view was really inflated from.
        throw new IllegalArgumentException("The tag for account_connection is invalid. Received: " + tag);
      }
      // Number 2. A view tagged "layout/activity_base_web_0" gets an ActivityBaseWebBindingImpl.
      // The same view passed with any other layout id reaches a different case and throws there,
      // because each case accepts exactly one string.
      case  LAYOUT_ACTIVITYBASEWEB: {
        if ("layout/activity_base_web_0".equals(tag)) {
          return new ActivityBaseWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_base_web is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBRANDFAVORITE: {
        if ("layout/activity_brand_favorite_0".equals(tag)) {
          return new ActivityBrandFavoriteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_brand_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCLOSEBUTTONMODAL: {
        if ("layout/activity_close_button_modal_0".equals(tag)) {
          return new ActivityCloseButtonModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_close_button_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTENTDETAIL: {
        if ("layout/activity_content_detail_0".equals(tag)) {
          return new ActivityContentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_content_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEDICATEDBARCODE: {
        if ("layout/activity_dedicated_barcode_0".equals(tag)) {
          return new ActivityDedicatedBarcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dedicated_barcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEVELOP: {
        if ("layout/activity_develop_0".equals(tag)) {
          return new ActivityDevelopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_develop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEAPMODAL: {
        if ("layout/activity_eap_modal_0".equals(tag)) {
          return new ActivityEapModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_eap_modal is invalid. Received: " + tag);
      }
      // Number 9, reached by the trace R.layout.activity_main to 9 to (9 - 1) / 50 = 0 to this
      // case. A matching tag yields an ActivityMainBindingImpl built over the given view and
      // component.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMGREAPPBARMODAL: {
        if ("layout/activity_mgre_appbar_modal_0".equals(tag)) {
          return new ActivityMgreAppbarModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mgre_appbar_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPROGRESSMODAL: {
        if ("layout/activity_progress_modal_0".equals(tag)) {
          return new ActivityProgressModalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_progress_modal is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYRESTORE: {
        if ("layout/activity_restore_0".equals(tag)) {
          return new ActivityRestoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_restore is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSCAN: {
        if ("layout/activity_scan_0".equals(tag)) {
          return new ActivityScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scan is invalid. Received: " + tag);
      }
      // Number 14. Each call builds a new object, so two calls for the same view yield two
      // separate ActivitySplashBindingImpl instances rather than a shared one.
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTCATEGORYSELECTOR: {
        if ("layout/activity_staffstart_category_selector_0".equals(tag)) {
          return new ActivityStaffstartCategorySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_category_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTCOORDINATEDETAIL: {
        if ("layout/activity_staffstart_coordinate_detail_0".equals(tag)) {
          return new ActivityStaffstartCoordinateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_coordinate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTHEIGHTSELECTOR: {
        if ("layout/activity_staffstart_height_selector_0".equals(tag)) {
          return new ActivityStaffstartHeightSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_height_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTITEMSELECTOR: {
        if ("layout/activity_staffstart_item_selector_0".equals(tag)) {
          return new ActivityStaffstartItemSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_item_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTSEARCHCOORDINATES: {
        if ("layout/activity_staffstart_search_coordinates_0".equals(tag)) {
          return new ActivityStaffstartSearchCoordinatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_search_coordinates is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTSEARCHSTAFF: {
        if ("layout/activity_staffstart_search_staff_0".equals(tag)) {
          return new ActivityStaffstartSearchStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_search_staff is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTSTAFFDETAIL: {
        if ("layout/activity_staffstart_staff_detail_0".equals(tag)) {
          return new ActivityStaffstartStaffDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_staff_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTAFFSTARTTAGSELECTOR: {
        if ("layout/activity_staffstart_tag_selector_0".equals(tag)) {
          return new ActivityStaffstartTagSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_staffstart_tag_selector is invalid. Received: " + tag);
      }
      // Number 23. The comparison is String.equals, so case and every character count:
      // "Layout/activity_stampcard_0" or "layout/activity_stampcard" would both throw.
      case  LAYOUT_ACTIVITYSTAMPCARD: {
        if ("layout/activity_stampcard_0".equals(tag)) {
          return new ActivityStampcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_stampcard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREDETAIL: {
        if ("layout/activity_store_detail_0".equals(tag)) {
          return new ActivityStoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREFAVORITES: {
        if ("layout/activity_store_favorites_0".equals(tag)) {
          return new ActivityStoreFavoritesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTOREMAP: {
        if ("layout/activity_store_map_0".equals(tag)) {
          return new ActivityStoreMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_store_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVERSION: {
        if ("layout/activity_version_0".equals(tag)) {
          return new ActivityVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version is invalid. Received: " + tag);
      }
      // Number 28, the first banner layout. (28 - 1) / 50 = 0 keeps all five banner layouts, 28 to
      // 32, in this helper.
      case  LAYOUT_BANNERCELL: {
        if ("layout/banner_cell_0".equals(tag)) {
          return new BannerCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERIMAGELAYOUT: {
        if ("layout/banner_image_layout_0".equals(tag)) {
          return new BannerImageLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_image_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERLAYOUT: {
        if ("layout/banner_layout_0".equals(tag)) {
          return new BannerLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_layout is invalid. Received: " + tag);
      }
      // Case for 31, placed before the case for 32 in name order. Which case runs depends only on
      // the constant values, not on where the cases sit in the switch.
      case  LAYOUT_BANNERVIDEOLAYOUT: {
        if ("layout/banner_video_layout_0".equals(tag)) {
          return new BannerVideoLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_video_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BANNERSLAYOUT: {
        if ("layout/banners_layout_0".equals(tag)) {
          return new BannersLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banners_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_BARCODECOUPONDIALOG: {
        if ("layout/barcode_coupon_dialog_0".equals(tag)) {
          return new BarcodeCouponDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for barcode_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCOUPONACTIVEEMPTYMESSAGE: {
        if ("layout/cell_coupon_active_empty_message_0".equals(tag)) {
          return new CellCouponActiveEmptyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_coupon_active_empty_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLCOUPONINACTIVEEMPTYMESSAGE: {
        if ("layout/cell_coupon_inactive_empty_message_0".equals(tag)) {
          return new CellCouponInactiveEmptyMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_coupon_inactive_empty_message is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLEAPNONE: {
        if ("layout/cell_eap_none_0".equals(tag)) {
          return new CellEapNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_eap_none is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMCATEGORY: {
        if ("layout/cell_item_category_0".equals(tag)) {
          return new CellItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMCATEGORYEMPTY: {
        if ("layout/cell_item_category_empty_0".equals(tag)) {
          return new CellItemCategoryEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_category_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMCATEGORYGRID: {
        if ("layout/cell_item_category_grid_0".equals(tag)) {
          return new CellItemCategoryGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_category_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMCATEGORYPICTURECARD: {
        if ("layout/cell_item_category_picture_card_0".equals(tag)) {
          return new CellItemCategoryPictureCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_category_picture_card is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMCHILDCATEGORY: {
        if ("layout/cell_item_child_category_0".equals(tag)) {
          return new CellItemChildCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_child_category is invalid. Received: " + tag);
      }
      // Number 42. Empty-state layouts still need their own case and tag. A view from
      // cell_item_child_category, number 41, carries "layout/cell_item_child_category_0" and would
      // throw if passed with this layout's id.
      case  LAYOUT_CELLITEMCHILDCATEGORYEMPTY: {
        if ("layout/cell_item_child_category_empty_0".equals(tag)) {
          return new CellItemChildCategoryEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_child_category_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMDETAILSPEC: {
        if ("layout/cell_item_detail_spec_0".equals(tag)) {
          return new CellItemDetailSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_detail_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMJUSTEMPTY: {
        if ("layout/cell_item_just_empty_0".equals(tag)) {
          return new CellItemJustEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_just_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMSEARCHRESULTSGRID: {
        if ("layout/cell_item_search_results_grid_0".equals(tag)) {
          return new CellItemSearchResultsGridBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_search_results_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLITEMSEARCHRESULTSLABEL: {
        if ("layout/cell_item_search_results_label_0".equals(tag)) {
          return new CellItemSearchResultsLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_item_search_results_label is invalid. Received: " + tag);
      }
      // Number 47. Names that share a prefix, such as the four cell_navigation layouts at 47 to
      // 50, are told apart only by the full tag string, never by a partial match.
      case  LAYOUT_CELLNAVIGATIONACCOUNTCONNECTION: {
        if ("layout/cell_navigation_account_connection_0".equals(tag)) {
          return new CellNavigationAccountConnectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_navigation_account_connection is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNAVIGATIONCOUNT: {
        if ("layout/cell_navigation_count_0".equals(tag)) {
          return new CellNavigationCountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_navigation_count is invalid. Received: " + tag);
      }
      case  LAYOUT_CELLNAVIGATIONITEM: {
        if ("layout/cell_navigation_item_0".equals(tag)) {
          return new CellNavigationItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_navigation_item is invalid. Received: " + tag);
      }
      // Number 50, the last case of this helper: (50 - 1) / 50 = 0. Number 51 moves to
      // internalGetViewDataBinding1.
      case  LAYOUT_CELLNAVIGATIONLABEL: {
        if ("layout/cell_navigation_label_0".equals(tag)) {
          return new CellNavigationLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for cell_navigation_label is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases 1 to 50. getDataBinder passes this
    // null straight back to its caller, so a layout missing from this switch is reported as not
    // handled rather than raising an error.
    return null;
  }

  /**
   * Same pattern for local numbers 51 to 100, which getDataBinder sends here when (n - 1) / 50 is
   * 1. The component and view go unchanged to the chosen constructor. The tag is the one
   * getDataBinder already read and checked for null, and it is not read from the view again.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Only the fifty constants from 51 to 100 have cases here. A value from another block, such as
    // 9, would skip every case and return null.
    switch(internalId) {
      // Number 51, first of this block: (51 - 1) / 50 = 1. Its predecessor, 50, is handled in
      // internalGetViewDataBinding0.
      case  LAYOUT_CELLRELATEDITEM: {
        if ("layout/cell_related_item_0".equals(tag)) {
          return new CellRelatedItemBindingImpl(component, view);
        }
        // Thrown only after getDataBinder has found the layout id and a non-null tag, so the
        // failure means the tag text itself is wrong for cell_related_item.
        throw new IllegalArgumentException("The tag for cell_related_item is invalid. Received: " + tag);
      }
      // Number 52. code_pin and code_pin_activity at 53 are distinct cases. A tag of
      // "layout/code_pin_activity_0" passed with this id is rejected even though it begins with
      // this layout's name.
      case  LAYOUT_CODEPIN: {
        if ("layout/code_pin_0".equals(tag)) {
          return new CodePinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for code_pin is invalid. Received: " + tag);
      }
      case  LAYOUT_CODEPINACTIVITY: {
        if ("layout/code_pin_activity_0".equals(tag)) {
          return new CodePinActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for code_pin_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTLIST: {
        if ("layout/content_list_0".equals(tag)) {
          return new ContentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_list is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNEWSCELL: {
        if ("layout/content_news_cell_0".equals(tag)) {
          return new ContentNewsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_news_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNEWSCELLMULTICOLUMN: {
        if ("layout/content_news_cell_multi_column_0".equals(tag)) {
          return new ContentNewsCellMultiColumnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_news_cell_multi_column is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNEWSDETAIL: {
        if ("layout/content_news_detail_0".equals(tag)) {
          return new ContentNewsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_news_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_CONTENTNEWSPICTURECARDCELL: {
        if ("layout/content_news_picture_card_cell_0".equals(tag)) {
          return new ContentNewsPictureCardCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for content_news_picture_card_cell is invalid. Received: " + tag);
      }
      // Number 59: (59 - 1) / 50 = 58 / 50 = 1, which is why coupon_cell lives in this helper.
      // grid_coupon_cell, at 108, lives in internalGetViewDataBinding2.
      case  LAYOUT_COUPONCELL: {
        if ("layout/coupon_cell_0".equals(tag)) {
          return new CouponCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONMULTIPLEUSECONFIRMCELL: {
        if ("layout/coupon_multiple_use_confirm_cell_0".equals(tag)) {
          return new CouponMultipleUseConfirmCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_multiple_use_confirm_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONMULTIPLEUSECOUPONCELL: {
        if ("layout/coupon_multiple_use_coupon_cell_0".equals(tag)) {
          return new CouponMultipleUseCouponCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_multiple_use_coupon_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_COUPONMULTIPLEUSEMEMBERBARCODECELL: {
        if ("layout/coupon_multiple_use_member_barcode_cell_0".equals(tag)) {
          return new CouponMultipleUseMemberBarcodeCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_multiple_use_member_barcode_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_CUSTOMVIEWSTAFFSTARTRECOMMENDWIDGET: {
        if ("layout/customview_staffstart_recommend_widget_0".equals(tag)) {
          return new CustomviewStaffstartRecommendWidgetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for customview_staffstart_recommend_widget is invalid. Received: " + tag);
      }
      case  LAYOUT_DEDICATEDMEMBERSHIPCARDEAN13: {
        if ("layout/dedicated_membership_card_ean13_0".equals(tag)) {
          return new DedicatedMembershipCardEan13BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dedicated_membership_card_ean13 is invalid. Received: " + tag);
      }
      case  LAYOUT_DEDICATEDMEMBERSHIPCARDQR: {
        if ("layout/dedicated_membership_card_qr_0".equals(tag)) {
          return new DedicatedMembershipCardQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dedicated_membership_card_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEBRANDCELL: {
        if ("layout/favorite_brand_cell_0".equals(tag)) {
          return new FavoriteBrandCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_brand_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITEBRANDSEMPTY: {
        if ("layout/favorite_brands_empty_0".equals(tag)) {
          return new FavoriteBrandsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_brands_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESTORECELL: {
        if ("layout/favorite_store_cell_0".equals(tag)) {
          return new FavoriteStoreCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_store_cell is invalid. Received: " + tag);
      }
      // Number 69, favorite_stores. favorite_store_cell, at 68, sorts first because the underscore
      // after "store" comes before the letter s. The two carry different tags and build different
      // binding classes.
      case  LAYOUT_FAVORITESTORES: {
        if ("layout/favorite_stores_0".equals(tag)) {
          return new FavoriteStoresBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_stores is invalid. Received: " + tag);
      }
      case  LAYOUT_FAVORITESTORESEMPTY: {
        if ("layout/favorite_stores_empty_0".equals(tag)) {
          return new FavoriteStoresEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for favorite_stores_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTCONNECTIONSTANDARD: {
        if ("layout/fragment_account_connection_standard_0".equals(tag)) {
          return new FragmentAccountConnectionStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_connection_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBARCODEQRCOUPON: {
        if ("layout/fragment_barcode_qr_coupon_0".equals(tag)) {
          return new FragmentBarcodeQrCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_barcode_qr_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDCONTAINER: {
        if ("layout/fragment_brand_container_0".equals(tag)) {
          return new FragmentBrandContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brand_container is invalid. Received: " + tag);
      }
      // Number 74. fragment_content, not content_list at 54, is the layout this case accepts, even
      // though both names contain "content".
      case  LAYOUT_FRAGMENTCONTENT: {
        if ("layout/fragment_content_0".equals(tag)) {
          return new FragmentContentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONACTIVELIST: {
        if ("layout/fragment_coupon_active_list_0".equals(tag)) {
          return new FragmentCouponActiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_active_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONCONTAINER: {
        if ("layout/fragment_coupon_container_0".equals(tag)) {
          return new FragmentCouponContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONDETAIL: {
        if ("layout/fragment_coupon_detail_0".equals(tag)) {
          return new FragmentCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONINACTIVELIST: {
        if ("layout/fragment_coupon_inactive_list_0".equals(tag)) {
          return new FragmentCouponInactiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_inactive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONMULTIPLEUSECONFIRM: {
        if ("layout/fragment_coupon_multiple_use_confirm_0".equals(tag)) {
          return new FragmentCouponMultipleUseConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_multiple_use_confirm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOUPONMULTIPLEUSEDISPLAY: {
        if ("layout/fragment_coupon_multiple_use_display_0".equals(tag)) {
          return new FragmentCouponMultipleUseDisplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_multiple_use_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITEBRANDS: {
        if ("layout/fragment_favorite_brands_0".equals(tag)) {
          return new FragmentFavoriteBrandsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorite_brands is invalid. Received: " + tag);
      }
      // Number 82. fragment_item_category and cell_item_category, at 37, share a stem but sit in
      // different helpers: (82 - 1) / 50 = 1 and (37 - 1) / 50 = 0.
      case  LAYOUT_FRAGMENTITEMCATEGORY: {
        if ("layout/fragment_item_category_0".equals(tag)) {
          return new FragmentItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMCHILDCATEGORY: {
        if ("layout/fragment_item_child_category_0".equals(tag)) {
          return new FragmentItemChildCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_child_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMDETAIL: {
        if ("layout/fragment_item_detail_0".equals(tag)) {
          return new FragmentItemDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTITEMSEARCHRESULTS: {
        if ("layout/fragment_item_search_results_0".equals(tag)) {
          return new FragmentItemSearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_item_search_results is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAINTENANCEMODEL: {
        if ("layout/fragment_maintenance_model_0".equals(tag)) {
          return new FragmentMaintenanceModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_maintenance_model is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMGREWEBVIEW: {
        if ("layout/fragment_mgre_webview_0".equals(tag)) {
          return new FragmentMgreWebviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mgre_webview is invalid. Received: " + tag);
      }
      // Number 88, fragment_scan. activity_scan is number 13 in internalGetViewDataBinding0. Each
      // layout builds only its own binding class.
      case  LAYOUT_FRAGMENTSCAN: {
        if ("layout/fragment_scan_0".equals(tag)) {
          return new FragmentScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTCATEGORYSELECTOR: {
        if ("layout/fragment_staffstart_category_selector_0".equals(tag)) {
          return new FragmentStaffstartCategorySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_category_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTCHILDCATEGORYSELECTOR: {
        if ("layout/fragment_staffstart_child_category_selector_0".equals(tag)) {
          return new FragmentStaffstartChildCategorySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_child_category_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTCONTAINER: {
        if ("layout/fragment_staffstart_container_0".equals(tag)) {
          return new FragmentStaffstartContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_container is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTCOORDINATEDETAIL: {
        if ("layout/fragment_staffstart_coordinate_detail_0".equals(tag)) {
          return new FragmentStaffstartCoordinateDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_coordinate_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTCOORDINATESLIST: {
        if ("layout/fragment_staffstart_coordinates_list_0".equals(tag)) {
          return new FragmentStaffstartCoordinatesListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_coordinates_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTHEIGHTSELECTOR: {
        if ("layout/fragment_staffstart_height_selector_0".equals(tag)) {
          return new FragmentStaffstartHeightSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_height_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTHOMETAB: {
        if ("layout/fragment_staffstart_home_tab_0".equals(tag)) {
          return new FragmentStaffstartHomeTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_home_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTITEMSELECTOR: {
        if ("layout/fragment_staffstart_item_selector_0".equals(tag)) {
          return new FragmentStaffstartItemSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_item_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTPARENTCATEGORYSELECTOR: {
        if ("layout/fragment_staffstart_parent_category_selector_0".equals(tag)) {
          return new FragmentStaffstartParentCategorySelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_parent_category_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTRECOMMENDSTAB: {
        if ("layout/fragment_staffstart_recommends_tab_0".equals(tag)) {
          return new FragmentStaffstartRecommendsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_recommends_tab is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTSEARCHCOORDINATES: {
        if ("layout/fragment_staffstart_search_coordinates_0".equals(tag)) {
          return new FragmentStaffstartSearchCoordinatesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_search_coordinates is invalid. Received: " + tag);
      }
      // Number 100, the last case here because (100 - 1) / 50 = 1. Number 101 goes to
      // internalGetViewDataBinding2.
      case  LAYOUT_FRAGMENTSTAFFSTARTSEARCHSTAFF: {
        if ("layout/fragment_staffstart_search_staff_0".equals(tag)) {
          return new FragmentStaffstartSearchStaffBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_search_staff is invalid. Received: " + tag);
      }
    }
    // Fall-through for a number outside 51 to 100 or one whose case was left out. The null is
    // returned unchanged by getDataBinder.
    return null;
  }

  /**
   * Local numbers 101 to 150, chosen by getDataBinder when (n - 1) / 50 = 2. It checks tags,
   * builds bindings and throws on mismatch exactly as the other helpers do.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Holds the fifty cases 101 to 150. A number from another block finds no case and ends at
    // return null.
    switch(internalId) {
      // Number 101, first of this block: (101 - 1) / 50 = 2.
      case  LAYOUT_FRAGMENTSTAFFSTARTSTAFFDETAIL: {
        if ("layout/fragment_staffstart_staff_detail_0".equals(tag)) {
          return new FragmentStaffstartStaffDetailBindingImpl(component, view);
        }
        // Raised only when this known layout arrives with a non-null tag that differs from
        // "layout/fragment_staffstart_staff_detail_0". The received value is printed after
        // "Received: ".
        throw new IllegalArgumentException("The tag for fragment_staffstart_staff_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTSTAFFLIST: {
        if ("layout/fragment_staffstart_staff_list_0".equals(tag)) {
          return new FragmentStaffstartStaffListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_staff_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAFFSTARTTAGSELECTOR: {
        if ("layout/fragment_staffstart_tag_selector_0".equals(tag)) {
          return new FragmentStaffstartTagSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_staffstart_tag_selector is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTAMPCARD: {
        if ("layout/fragment_stampcard_0".equals(tag)) {
          return new FragmentStampcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_stampcard is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUPDATEMODEL: {
        if ("layout/fragment_update_model_0".equals(tag)) {
          return new FragmentUpdateModelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_update_model is invalid. Received: " + tag);
      }
      // Number 106, fragment_version. activity_version, at 27, is a separate layout in
      // internalGetViewDataBinding0, and neither accepts the other's tag.
      case  LAYOUT_FRAGMENTVERSION: {
        if ("layout/fragment_version_0".equals(tag)) {
          return new FragmentVersionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_version is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEWBASE: {
        if ("layout/fragment_webview_base_0".equals(tag)) {
          return new FragmentWebviewBaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview_base is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDCOUPONCELL: {
        if ("layout/grid_coupon_cell_0".equals(tag)) {
          return new GridCouponCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_coupon_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONCELL: {
        if ("layout/information_cell_0".equals(tag)) {
          return new InformationCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONDETAIL: {
        if ("layout/information_detail_0".equals(tag)) {
          return new InformationDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONDIALOG: {
        if ("layout/information_dialog_0".equals(tag)) {
          return new InformationDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONEMPTY: {
        if ("layout/information_empty_0".equals(tag)) {
          return new InformationEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_INFORMATIONLIST: {
        if ("layout/information_list_0".equals(tag)) {
          return new InformationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for information_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILDESCRIPTION: {
        if ("layout/item_detail_description_0".equals(tag)) {
          return new ItemDetailDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILIMAGES: {
        if ("layout/item_detail_images_0".equals(tag)) {
          return new ItemDetailImagesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_images is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILSPEC: {
        if ("layout/item_detail_spec_0".equals(tag)) {
          return new ItemDetailSpecBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_spec is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILTITLE: {
        if ("layout/item_detail_title_0".equals(tag)) {
          return new ItemDetailTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHVIEW: {
        if ("layout/item_search_view_0".equals(tag)) {
          return new ItemSearchViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_view is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIAVIEWER: {
        if ("layout/media_viewer_0".equals(tag)) {
          return new MediaViewerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_viewer is invalid. Received: " + tag);
      }
      // Number 120. The tag keeps the same shape as the longer names, "layout/" plus the name plus
      // "_0", even though membership is a single word.
      case  LAYOUT_MEMBERSHIP: {
        if ("layout/membership_0".equals(tag)) {
          return new MembershipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPBANNER: {
        if ("layout/membership_banner_0".equals(tag)) {
          return new MembershipBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPBANNERS: {
        if ("layout/membership_banners_0".equals(tag)) {
          return new MembershipBannersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_banners is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPCARDCONTAINER: {
        if ("layout/membership_card_container_0".equals(tag)) {
          return new MembershipCardContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_card_container is invalid. Received: " + tag);
      }
      // Number 124. membership_card_ean13 and membership_card_ean13_orig, at 125, are distinct
      // layouts. The shorter name sorts first and its tag must match in full.
      case  LAYOUT_MEMBERSHIPCARDEAN13: {
        if ("layout/membership_card_ean13_0".equals(tag)) {
          return new MembershipCardEan13BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_card_ean13 is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPCARDEAN13ORIG: {
        if ("layout/membership_card_ean13_orig_0".equals(tag)) {
          return new MembershipCardEan13OrigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_card_ean13_orig is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPCARDOLD: {
        if ("layout/membership_card_old_0".equals(tag)) {
          return new MembershipCardOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_card_old is invalid. Received: " + tag);
      }
      // Number 127. membership_card_qr and membership_card_qr_orig, at 128, mirror the pair at 124
      // and 125. Each has its own case, tag and binding class.
      case  LAYOUT_MEMBERSHIPCARDQR: {
        if ("layout/membership_card_qr_0".equals(tag)) {
          return new MembershipCardQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_card_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPCARDQRORIG: {
        if ("layout/membership_card_qr_orig_0".equals(tag)) {
          return new MembershipCardQrOrigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_card_qr_orig is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPCOUPONNOTIFICATION: {
        if ("layout/membership_coupon_notification_0".equals(tag)) {
          return new MembershipCouponNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_coupon_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPINFORMATION: {
        if ("layout/membership_information_0".equals(tag)) {
          return new MembershipInformationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_information is invalid. Received: " + tag);
      }
      case  LAYOUT_MEMBERSHIPPOINT: {
        if ("layout/membership_point_0".equals(tag)) {
          return new MembershipPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for membership_point is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSCELL: {
        if ("layout/news_cell_0".equals(tag)) {
          return new NewsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSDIALOG: {
        if ("layout/news_dialog_0".equals(tag)) {
          return new NewsDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWSEMPTY: {
        if ("layout/news_empty_0".equals(tag)) {
          return new NewsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYCELL: {
        if ("layout/point_history_cell_0".equals(tag)) {
          return new PointHistoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYEMPTY: {
        if ("layout/point_history_empty_0".equals(tag)) {
          return new PointHistoryEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYHEADER: {
        if ("layout/point_history_header_0".equals(tag)) {
          return new PointHistoryHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_header is invalid. Received: " + tag);
      }
      case  LAYOUT_POINTHISTORYLIST: {
        if ("layout/point_history_list_0".equals(tag)) {
          return new PointHistoryListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for point_history_list is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFECTURECHOICECELL: {
        if ("layout/prefecture_choice_cell_0".equals(tag)) {
          return new PrefectureChoiceCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prefecture_choice_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_PREFECTURELIST: {
        if ("layout/prefecture_list_0".equals(tag)) {
          return new PrefectureListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for prefecture_list is invalid. Received: " + tag);
      }
      // Number 141. A single-word layout like profile is routed like any other: (141 - 1) / 50 =
      // 2.
      case  LAYOUT_PROFILE: {
        if ("layout/profile_0".equals(tag)) {
          return new ProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile is invalid. Received: " + tag);
      }
      case  LAYOUT_RELATEDITEMLISTHEADER: {
        if ("layout/related_item_list_header_0".equals(tag)) {
          return new RelatedItemListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for related_item_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTCOORDINATESCELL: {
        if ("layout/staffstart_coordinates_cell_0".equals(tag)) {
          return new StaffstartCoordinatesCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_coordinates_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTEMPTYMESSAGECELL: {
        if ("layout/staffstart_empty_message_cell_0".equals(tag)) {
          return new StaffstartEmptyMessageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_empty_message_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTEMPTYSEARCHHISTORYCELL: {
        if ("layout/staffstart_empty_search_history_cell_0".equals(tag)) {
          return new StaffstartEmptySearchHistoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_empty_search_history_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTHOMETAGHEADER: {
        if ("layout/staffstart_home_tag_header_0".equals(tag)) {
          return new StaffstartHomeTagHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_home_tag_header is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTJUSTEMPTY: {
        if ("layout/staffstart_just_empty_0".equals(tag)) {
          return new StaffstartJustEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_just_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTPARENTCATEGORYCELL: {
        if ("layout/staffstart_parent_category_cell_0".equals(tag)) {
          return new StaffstartParentCategoryCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_parent_category_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTRELATEDITEMCELL: {
        if ("layout/staffstart_related_item_cell_0".equals(tag)) {
          return new StaffstartRelatedItemCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_related_item_cell is invalid. Received: " + tag);
      }
      // Number 150, last case here: (150 - 1) / 50 = 2. staffstart_search_history_cell, at 151,
      // continues in internalGetViewDataBinding3.
      case  LAYOUT_STAFFSTARTSEARCHCATEGORYPARENTCELL: {
        if ("layout/staffstart_search_category_parent_cell_0".equals(tag)) {
          return new StaffstartSearchCategoryParentCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_search_category_parent_cell is invalid. Received: " + tag);
      }
    }
    // Fall-through for numbers this switch does not list. It is reachable only if the constants
    // and the cases drift apart, since getDataBinder sends only 101 to 150 here.
    return null;
  }

  /**
   * Local numbers 151 to 182. The block would allow up to 200, but only 32 constants exist.
   * getDataBinder selects it when (n - 1) / 50 = 3.
   */
  private ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases run from 151 to 182. Any other value skips them all and ends at return null.
    switch(internalId) {
      // Number 151, first of the fourth block: (151 - 1) / 50 = 3.
      case  LAYOUT_STAFFSTARTSEARCHHISTORYCELL: {
        if ("layout/staffstart_search_history_cell_0".equals(tag)) {
          return new StaffstartSearchHistoryCellBindingImpl(component, view);
        }
        // The check is an exact match, so "layout/staffstart_search_history_cell_1" or any other
        // suffix is rejected just like a completely different name.
        throw new IllegalArgumentException("The tag for staffstart_search_history_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTSEARCHSELECTORCELL: {
        if ("layout/staffstart_search_selector_cell_0".equals(tag)) {
          return new StaffstartSearchSelectorCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_search_selector_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTSNSCELL: {
        if ("layout/staffstart_sns_cell_0".equals(tag)) {
          return new StaffstartSnsCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_sns_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTSORTDISPLAYCELL: {
        if ("layout/staffstart_sort_display_cell_0".equals(tag)) {
          return new StaffstartSortDisplayCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_sort_display_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTSORTDROPDOWNCELL: {
        if ("layout/staffstart_sort_dropdown_cell_0".equals(tag)) {
          return new StaffstartSortDropdownCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_sort_dropdown_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTSTAFFCELL: {
        if ("layout/staffstart_staff_cell_0".equals(tag)) {
          return new StaffstartStaffCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_staff_cell is invalid. Received: " + tag);
      }
      // Number 157. (157 - 1) / 50 = 3 places staffstart_staff_profile_view here, while
      // staffstart_staff_cell at 156 also falls in this block.
      case  LAYOUT_STAFFSTARTSTAFFPROFILEVIEW: {
        if ("layout/staffstart_staff_profile_view_0".equals(tag)) {
          return new StaffstartStaffProfileViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_staff_profile_view is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTTAGCELL: {
        if ("layout/staffstart_tag_cell_0".equals(tag)) {
          return new StaffstartTagCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_tag_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTTAGSELECTORCELL: {
        if ("layout/staffstart_tag_selector_cell_0".equals(tag)) {
          return new StaffstartTagSelectorCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_tag_selector_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAFFSTARTTAGSELECTOREMPTYMESSAGECELL: {
        if ("layout/staffstart_tag_selector_empty_message_cell_0".equals(tag)) {
          return new StaffstartTagSelectorEmptyMessageCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for staffstart_tag_selector_empty_message_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDPOPUPCLOSECONFIRMDIALOG: {
        if ("layout/stampcard_popup_close_confirm_dialog_0".equals(tag)) {
          return new StampcardPopupCloseConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stampcard_popup_close_confirm_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDPOPUPDIALOG: {
        if ("layout/stampcard_popup_dialog_0".equals(tag)) {
          return new StampcardPopupDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stampcard_popup_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDPOPUPGETCOUPONDIALOG: {
        if ("layout/stampcard_popup_get_coupon_dialog_0".equals(tag)) {
          return new StampcardPopupGetCouponDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stampcard_popup_get_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDPOPUPUSAGEDIALOG: {
        if ("layout/stampcard_popup_usage_dialog_0".equals(tag)) {
          return new StampcardPopupUsageDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stampcard_popup_usage_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_STAMPCARDSTAMPCELL: {
        if ("layout/stampcard_stamp_cell_0".equals(tag)) {
          return new StampcardStampCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for stampcard_stamp_cell is invalid. Received: " + tag);
      }
      // Number 166, store_area. store_area_cell at 167, store_area_empty at 168 and
      // store_area_list_header at 169 follow it, because a name that is a prefix of another sorts
      // first.
      case  LAYOUT_STOREAREA: {
        if ("layout/store_area_0".equals(tag)) {
          return new StoreAreaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_area is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREAREACELL: {
        if ("layout/store_area_cell_0".equals(tag)) {
          return new StoreAreaCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_area_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREAREAEMPTY: {
        if ("layout/store_area_empty_0".equals(tag)) {
          return new StoreAreaEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_area_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREAREALISTHEADER: {
        if ("layout/store_area_list_header_0".equals(tag)) {
          return new StoreAreaListHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_area_list_header is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREDETAIL: {
        if ("layout/store_detail_0".equals(tag)) {
          return new StoreDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATIONCELL: {
        if ("layout/store_location_cell_0".equals(tag)) {
          return new StoreLocationCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_location_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STORELOCATIONEMPTY: {
        if ("layout/store_location_empty_0".equals(tag)) {
          return new StoreLocationEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_location_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREMAP: {
        if ("layout/store_map_0".equals(tag)) {
          return new StoreMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map is invalid. Received: " + tag);
      }
      case  LAYOUT_STOREMAPLOCATIONINFOWINDOW: {
        if ("layout/store_map_location_info_window_0".equals(tag)) {
          return new StoreMapLocationInfoWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_map_location_info_window is invalid. Received: " + tag);
      }
      // Number 175, store_search. store_search_activity, at 176, is a different layout whose tag
      // adds "_activity" before the "_0".
      case  LAYOUT_STORESEARCH: {
        if ("layout/store_search_0".equals(tag)) {
          return new StoreSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_search is invalid. Received: " + tag);
      }
      // Number 176. A view from store_search, tagged "layout/store_search_0", does not match here
      // and throws.
      case  LAYOUT_STORESEARCHACTIVITY: {
        if ("layout/store_search_activity_0".equals(tag)) {
          return new StoreSearchActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_search_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_STORESEARCHCELL: {
        if ("layout/store_search_cell_0".equals(tag)) {
          return new StoreSearchCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_search_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_STORESEARCHEMPTY: {
        if ("layout/store_search_empty_0".equals(tag)) {
          return new StoreSearchEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_search_empty is invalid. Received: " + tag);
      }
      case  LAYOUT_STORESEARCHSECTIONHEADER: {
        if ("layout/store_search_section_header_0".equals(tag)) {
          return new StoreSearchSectionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for store_search_section_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIDEOPLAYER: {
        if ("layout/video_player_0".equals(tag)) {
          return new VideoPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for video_player is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWPROGRESSDIALOGLAYOUT: {
        if ("layout/webview_progress_dialog_layout_0".equals(tag)) {
          return new WebviewProgressDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for webview_progress_dialog_layout is invalid. Received: " + tag);
      }
      // Number 182, the highest constant and the last case in any helper: (182 - 1) / 50 = 3.
      case  LAYOUT_YOUTUBEPLAYER: {
        if ("layout/you_tube_player_0".equals(tag)) {
          return new YouTubePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for you_tube_player is invalid. Received: " + tag);
      }
    }
    // Fall-through for numbers this switch does not list. As with the other helpers, getDataBinder
    // returns the null unchanged.
    return null;
  }

  /**
   * Entry point for a single root view. It translates layoutId, demands a tag, picks a helper by
   * block and returns that helper's binding or null. For a layoutId this mapper does not know, it
   * returns null without touching the view at all, so even a null view is not dereferenced in that
   * case.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Converts the caller's layout id into the local number 1 to 182. SparseIntArray.get returns 0
    // when the key is absent, for example for a layout from another module.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // 0 means unknown, and the local numbers start at 1, so every listed layout passes this test.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. If view is null this call fails with a
      // NullPointerException, and only at this point.
      final Object tag = view.getTag();
      // A known layout with no tag cannot be told apart from any other view, so this is treated as
      // an error rather than as "not handled".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the numbers into blocks of fifty. For example, 9 gives 8 / 50 = 0,
      // 51 gives 50 / 50 = 1, 150 gives 149 / 50 = 2 and 182 gives 181 / 50 = 3. Subtracting 1
      // first keeps 50 in block 0 and 100 in block 1.
      switch ((localizedLayoutId - 1) / 50) {
        // Numbers 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Numbers 151 to 182. No other block value can occur while the highest number is 182.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for an unknown layout id, and also if the block computed above ever fell outside 0
    // to 3.
    return null;
  }

  /**
   * Overload for a layout that inflates to several root views. After its checks it never returns a
   * binding: null or empty input returns null, an unknown id returns null, and a known id with a
   * tagged first view also returns null. A known id whose first view has no tag throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the views[0] access below. Without it an empty array would raise
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload, with 0 meaning unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The other elements are not examined, and a null first
      // element raises a NullPointerException here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // The error matches the single-view overload, so a known layout with an untagged first
        // view fails the same way in both.
        throw new RuntimeException("view must have a tag");
      }
      // The switch lists no cases, so every block value falls through to return null. With
      // R.layout.activity_main and a tagged first view, for example, the result is null.
      switch ((localizedLayoutId - 1) / 50) {
      }
    }
    // The only value this overload returns.
    return null;
  }

  /**
   * Reverse of the tag check: it takes a tag string such as "layout/activity_main_0" and returns
   * the matching R.layout value. Reading InnerLayoutIdLookup here triggers that class's static
   * initialiser on first use.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 also means "unknown" for strings not in
    // the map.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for a missing key, for example "layout/activity_main" without the
    // "_0" suffix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing the Integer directly would throw a NullPointerException for a missing tag, so null
    // becomes 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns an int id into its name string through InnerBrLookup. Ids 0 to 41 give names, and any
   * other id, such as 42 or -1, gives null. The first call initialises InnerBrLookup.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key, and that null is returned as is, so callers
    // must expect null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one relies on. Each call builds a new list and a new base
   * adapters mapper instance, so callers share no state through the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The library's own mapper from its base adapters package is the only dependency listed.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder for the id-to-name table. The JVM initialises a nested class on its first use,
   * so this table is built on the first convertBrIdToString call rather than when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 42 matches the 42 keys, 0 to 41. These keys are dense, so the sorted key array
     * simply holds them in order.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(42);

    static {
      // Id 0 maps to "_all". The names that follow are sorted alphabetically and numbered from 1.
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
      sKeys.put(12, "history");
      sKeys.put(13, "information");
      sKeys.put(14, "isCancelEnabled");
      sKeys.put(15, "item");
      sKeys.put(16, "itemCategory");
      sKeys.put(17, "label");
      // Ids keep to name order, with "listener" at 18 between "label" at 17 and "member" at 19. A
      // new name inserted in the middle would shift the numbers of every later name.
      sKeys.put(18, "listener");
      sKeys.put(19, "member");
      sKeys.put(20, "membersCard");
      sKeys.put(21, "messageValue");
      sKeys.put(22, "news");
      sKeys.put(23, "param");
      sKeys.put(24, "point");
      sKeys.put(25, "popup");
      sKeys.put(26, "prefectureChoice");
      sKeys.put(27, "profile");
      sKeys.put(28, "sectionHeader");
      sKeys.put(29, "sns");
      sKeys.put(30, "spec");
      sKeys.put(31, "staff");
      sKeys.put(32, "staffDetail");
      sKeys.put(33, "stamp");
      sKeys.put(34, "stampcard");
      sKeys.put(35, "store");
      sKeys.put(36, "storeLocation");
      sKeys.put(37, "storePrefecture");
      sKeys.put(38, "tag");
      sKeys.put(39, "usage");
      sKeys.put(40, "version");
      // 41 is the highest id. convertBrIdToString(41) returns "viewee" and convertBrIdToString(42)
      // returns null.
      sKeys.put(41, "viewee");
    }
  }

  /**
   * Nested holder for the tag-to-layout table that getLayoutId uses. It is initialised on the
   * first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity 182 up to 256 buckets, and with the default load factor
     * of 0.75 it resizes only after 192 entries. The 182 entries below therefore fit without a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(182);

    static {
      // Keys are the exact tag strings the helper switches compare against. Values are R.layout
      // values, the same ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A layout added in one
      // place but not here would still bind, but getLayoutId would return 0 for its tag.
      sKeys.put("layout/account_connection_0", jp.tallevel.core.R.layout.account_connection);
      sKeys.put("layout/activity_base_web_0", jp.tallevel.core.R.layout.activity_base_web);
      sKeys.put("layout/activity_brand_favorite_0", jp.tallevel.core.R.layout.activity_brand_favorite);
      sKeys.put("layout/activity_close_button_modal_0", jp.tallevel.core.R.layout.activity_close_button_modal);
      sKeys.put("layout/activity_content_detail_0", jp.tallevel.core.R.layout.activity_content_detail);
      sKeys.put("layout/activity_dedicated_barcode_0", jp.tallevel.core.R.layout.activity_dedicated_barcode);
      sKeys.put("layout/activity_develop_0", jp.tallevel.core.R.layout.activity_develop);
      sKeys.put("layout/activity_eap_modal_0", jp.tallevel.core.R.layout.activity_eap_modal);
      sKeys.put("layout/activity_main_0", jp.tallevel.core.R.layout.activity_main);
      sKeys.put("layout/activity_mgre_appbar_modal_0", jp.tallevel.core.R.layout.activity_mgre_appbar_modal);
      sKeys.put("layout/activity_progress_modal_0", jp.tallevel.core.R.layout.activity_progress_modal);
      sKeys.put("layout/activity_restore_0", jp.tallevel.core.R.layout.activity_restore);
      sKeys.put("layout/activity_scan_0", jp.tallevel.core.R.layout.activity_scan);
      sKeys.put("layout/activity_splash_0", jp.tallevel.core.R.layout.activity_splash);
      sKeys.put("layout/activity_staffstart_category_selector_0", jp.tallevel.core.R.layout.activity_staffstart_category_selector);
      sKeys.put("layout/activity_staffstart_coordinate_detail_0", jp.tallevel.core.R.layout.activity_staffstart_coordinate_detail);
      sKeys.put("layout/activity_staffstart_height_selector_0", jp.tallevel.core.R.layout.activity_staffstart_height_selector);
      sKeys.put("layout/activity_staffstart_item_selector_0", jp.tallevel.core.R.layout.activity_staffstart_item_selector);
      sKeys.put("layout/activity_staffstart_search_coordinates_0", jp.tallevel.core.R.layout.activity_staffstart_search_coordinates);
      sKeys.put("layout/activity_staffstart_search_staff_0", jp.tallevel.core.R.layout.activity_staffstart_search_staff);
      sKeys.put("layout/activity_staffstart_staff_detail_0", jp.tallevel.core.R.layout.activity_staffstart_staff_detail);
      sKeys.put("layout/activity_staffstart_tag_selector_0", jp.tallevel.core.R.layout.activity_staffstart_tag_selector);
      sKeys.put("layout/activity_stampcard_0", jp.tallevel.core.R.layout.activity_stampcard);
      sKeys.put("layout/activity_store_detail_0", jp.tallevel.core.R.layout.activity_store_detail);
      sKeys.put("layout/activity_store_favorites_0", jp.tallevel.core.R.layout.activity_store_favorites);
      sKeys.put("layout/activity_store_map_0", jp.tallevel.core.R.layout.activity_store_map);
      sKeys.put("layout/activity_version_0", jp.tallevel.core.R.layout.activity_version);
      sKeys.put("layout/banner_cell_0", jp.tallevel.core.R.layout.banner_cell);
      sKeys.put("layout/banner_image_layout_0", jp.tallevel.core.R.layout.banner_image_layout);
      sKeys.put("layout/banner_layout_0", jp.tallevel.core.R.layout.banner_layout);
      sKeys.put("layout/banner_video_layout_0", jp.tallevel.core.R.layout.banner_video_layout);
      sKeys.put("layout/banners_layout_0", jp.tallevel.core.R.layout.banners_layout);
      sKeys.put("layout/barcode_coupon_dialog_0", jp.tallevel.core.R.layout.barcode_coupon_dialog);
      sKeys.put("layout/cell_coupon_active_empty_message_0", jp.tallevel.core.R.layout.cell_coupon_active_empty_message);
      sKeys.put("layout/cell_coupon_inactive_empty_message_0", jp.tallevel.core.R.layout.cell_coupon_inactive_empty_message);
      sKeys.put("layout/cell_eap_none_0", jp.tallevel.core.R.layout.cell_eap_none);
      sKeys.put("layout/cell_item_category_0", jp.tallevel.core.R.layout.cell_item_category);
      sKeys.put("layout/cell_item_category_empty_0", jp.tallevel.core.R.layout.cell_item_category_empty);
      sKeys.put("layout/cell_item_category_grid_0", jp.tallevel.core.R.layout.cell_item_category_grid);
      sKeys.put("layout/cell_item_category_picture_card_0", jp.tallevel.core.R.layout.cell_item_category_picture_card);
      sKeys.put("layout/cell_item_child_category_0", jp.tallevel.core.R.layout.cell_item_child_category);
      sKeys.put("layout/cell_item_child_category_empty_0", jp.tallevel.core.R.layout.cell_item_child_category_empty);
      sKeys.put("layout/cell_item_detail_spec_0", jp.tallevel.core.R.layout.cell_item_detail_spec);
      sKeys.put("layout/cell_item_just_empty_0", jp.tallevel.core.R.layout.cell_item_just_empty);
      sKeys.put("layout/cell_item_search_results_grid_0", jp.tallevel.core.R.layout.cell_item_search_results_grid);
      sKeys.put("layout/cell_item_search_results_label_0", jp.tallevel.core.R.layout.cell_item_search_results_label);
      sKeys.put("layout/cell_navigation_account_connection_0", jp.tallevel.core.R.layout.cell_navigation_account_connection);
      sKeys.put("layout/cell_navigation_count_0", jp.tallevel.core.R.layout.cell_navigation_count);
      sKeys.put("layout/cell_navigation_item_0", jp.tallevel.core.R.layout.cell_navigation_item);
      sKeys.put("layout/cell_navigation_label_0", jp.tallevel.core.R.layout.cell_navigation_label);
      sKeys.put("layout/cell_related_item_0", jp.tallevel.core.R.layout.cell_related_item);
      sKeys.put("layout/code_pin_0", jp.tallevel.core.R.layout.code_pin);
      sKeys.put("layout/code_pin_activity_0", jp.tallevel.core.R.layout.code_pin_activity);
      sKeys.put("layout/content_list_0", jp.tallevel.core.R.layout.content_list);
      sKeys.put("layout/content_news_cell_0", jp.tallevel.core.R.layout.content_news_cell);
      sKeys.put("layout/content_news_cell_multi_column_0", jp.tallevel.core.R.layout.content_news_cell_multi_column);
      sKeys.put("layout/content_news_detail_0", jp.tallevel.core.R.layout.content_news_detail);
      sKeys.put("layout/content_news_picture_card_cell_0", jp.tallevel.core.R.layout.content_news_picture_card_cell);
      sKeys.put("layout/coupon_cell_0", jp.tallevel.core.R.layout.coupon_cell);
      sKeys.put("layout/coupon_multiple_use_confirm_cell_0", jp.tallevel.core.R.layout.coupon_multiple_use_confirm_cell);
      sKeys.put("layout/coupon_multiple_use_coupon_cell_0", jp.tallevel.core.R.layout.coupon_multiple_use_coupon_cell);
      sKeys.put("layout/coupon_multiple_use_member_barcode_cell_0", jp.tallevel.core.R.layout.coupon_multiple_use_member_barcode_cell);
      sKeys.put("layout/customview_staffstart_recommend_widget_0", jp.tallevel.core.R.layout.customview_staffstart_recommend_widget);
      sKeys.put("layout/dedicated_membership_card_ean13_0", jp.tallevel.core.R.layout.dedicated_membership_card_ean13);
      sKeys.put("layout/dedicated_membership_card_qr_0", jp.tallevel.core.R.layout.dedicated_membership_card_qr);
      sKeys.put("layout/favorite_brand_cell_0", jp.tallevel.core.R.layout.favorite_brand_cell);
      sKeys.put("layout/favorite_brands_empty_0", jp.tallevel.core.R.layout.favorite_brands_empty);
      sKeys.put("layout/favorite_store_cell_0", jp.tallevel.core.R.layout.favorite_store_cell);
      sKeys.put("layout/favorite_stores_0", jp.tallevel.core.R.layout.favorite_stores);
      sKeys.put("layout/favorite_stores_empty_0", jp.tallevel.core.R.layout.favorite_stores_empty);
      sKeys.put("layout/fragment_account_connection_standard_0", jp.tallevel.core.R.layout.fragment_account_connection_standard);
      sKeys.put("layout/fragment_barcode_qr_coupon_0", jp.tallevel.core.R.layout.fragment_barcode_qr_coupon);
      sKeys.put("layout/fragment_brand_container_0", jp.tallevel.core.R.layout.fragment_brand_container);
      sKeys.put("layout/fragment_content_0", jp.tallevel.core.R.layout.fragment_content);
      sKeys.put("layout/fragment_coupon_active_list_0", jp.tallevel.core.R.layout.fragment_coupon_active_list);
      sKeys.put("layout/fragment_coupon_container_0", jp.tallevel.core.R.layout.fragment_coupon_container);
      sKeys.put("layout/fragment_coupon_detail_0", jp.tallevel.core.R.layout.fragment_coupon_detail);
      sKeys.put("layout/fragment_coupon_inactive_list_0", jp.tallevel.core.R.layout.fragment_coupon_inactive_list);
      sKeys.put("layout/fragment_coupon_multiple_use_confirm_0", jp.tallevel.core.R.layout.fragment_coupon_multiple_use_confirm);
      sKeys.put("layout/fragment_coupon_multiple_use_display_0", jp.tallevel.core.R.layout.fragment_coupon_multiple_use_display);
      sKeys.put("layout/fragment_favorite_brands_0", jp.tallevel.core.R.layout.fragment_favorite_brands);
      sKeys.put("layout/fragment_item_category_0", jp.tallevel.core.R.layout.fragment_item_category);
      sKeys.put("layout/fragment_item_child_category_0", jp.tallevel.core.R.layout.fragment_item_child_category);
      sKeys.put("layout/fragment_item_detail_0", jp.tallevel.core.R.layout.fragment_item_detail);
      sKeys.put("layout/fragment_item_search_results_0", jp.tallevel.core.R.layout.fragment_item_search_results);
      sKeys.put("layout/fragment_maintenance_model_0", jp.tallevel.core.R.layout.fragment_maintenance_model);
      sKeys.put("layout/fragment_mgre_webview_0", jp.tallevel.core.R.layout.fragment_mgre_webview);
      sKeys.put("layout/fragment_scan_0", jp.tallevel.core.R.layout.fragment_scan);
      sKeys.put("layout/fragment_staffstart_category_selector_0", jp.tallevel.core.R.layout.fragment_staffstart_category_selector);
      sKeys.put("layout/fragment_staffstart_child_category_selector_0", jp.tallevel.core.R.layout.fragment_staffstart_child_category_selector);
      sKeys.put("layout/fragment_staffstart_container_0", jp.tallevel.core.R.layout.fragment_staffstart_container);
      sKeys.put("layout/fragment_staffstart_coordinate_detail_0", jp.tallevel.core.R.layout.fragment_staffstart_coordinate_detail);
      sKeys.put("layout/fragment_staffstart_coordinates_list_0", jp.tallevel.core.R.layout.fragment_staffstart_coordinates_list);
      sKeys.put("layout/fragment_staffstart_height_selector_0", jp.tallevel.core.R.layout.fragment_staffstart_height_selector);
      sKeys.put("layout/fragment_staffstart_home_tab_0", jp.tallevel.core.R.layout.fragment_staffstart_home_tab);
      sKeys.put("layout/fragment_staffstart_item_selector_0", jp.tallevel.core.R.layout.fragment_staffstart_item_selector);
      sKeys.put("layout/fragment_staffstart_parent_category_selector_0", jp.tallevel.core.R.layout.fragment_staffstart_parent_category_selector);
      sKeys.put("layout/fragment_staffstart_recommends_tab_0", jp.tallevel.core.R.layout.fragment_staffstart_recommends_tab);
      sKeys.put("layout/fragment_staffstart_search_coordinates_0", jp.tallevel.core.R.layout.fragment_staffstart_search_coordinates);
      sKeys.put("layout/fragment_staffstart_search_staff_0", jp.tallevel.core.R.layout.fragment_staffstart_search_staff);
      sKeys.put("layout/fragment_staffstart_staff_detail_0", jp.tallevel.core.R.layout.fragment_staffstart_staff_detail);
      sKeys.put("layout/fragment_staffstart_staff_list_0", jp.tallevel.core.R.layout.fragment_staffstart_staff_list);
      sKeys.put("layout/fragment_staffstart_tag_selector_0", jp.tallevel.core.R.layout.fragment_staffstart_tag_selector);
      sKeys.put("layout/fragment_stampcard_0", jp.tallevel.core.R.layout.fragment_stampcard);
      sKeys.put("layout/fragment_update_model_0", jp.tallevel.core.R.layout.fragment_update_model);
      sKeys.put("layout/fragment_version_0", jp.tallevel.core.R.layout.fragment_version);
      sKeys.put("layout/fragment_webview_base_0", jp.tallevel.core.R.layout.fragment_webview_base);
      sKeys.put("layout/grid_coupon_cell_0", jp.tallevel.core.R.layout.grid_coupon_cell);
      sKeys.put("layout/information_cell_0", jp.tallevel.core.R.layout.information_cell);
      sKeys.put("layout/information_detail_0", jp.tallevel.core.R.layout.information_detail);
      sKeys.put("layout/information_dialog_0", jp.tallevel.core.R.layout.information_dialog);
      sKeys.put("layout/information_empty_0", jp.tallevel.core.R.layout.information_empty);
      sKeys.put("layout/information_list_0", jp.tallevel.core.R.layout.information_list);
      sKeys.put("layout/item_detail_description_0", jp.tallevel.core.R.layout.item_detail_description);
      sKeys.put("layout/item_detail_images_0", jp.tallevel.core.R.layout.item_detail_images);
      sKeys.put("layout/item_detail_spec_0", jp.tallevel.core.R.layout.item_detail_spec);
      sKeys.put("layout/item_detail_title_0", jp.tallevel.core.R.layout.item_detail_title);
      sKeys.put("layout/item_search_view_0", jp.tallevel.core.R.layout.item_search_view);
      sKeys.put("layout/media_viewer_0", jp.tallevel.core.R.layout.media_viewer);
      // "layout/membership_0" maps to R.layout.membership. Passing that result to getDataBinder
      // leads back to local number 120, so the two lookups round-trip.
      sKeys.put("layout/membership_0", jp.tallevel.core.R.layout.membership);
      sKeys.put("layout/membership_banner_0", jp.tallevel.core.R.layout.membership_banner);
      sKeys.put("layout/membership_banners_0", jp.tallevel.core.R.layout.membership_banners);
      sKeys.put("layout/membership_card_container_0", jp.tallevel.core.R.layout.membership_card_container);
      sKeys.put("layout/membership_card_ean13_0", jp.tallevel.core.R.layout.membership_card_ean13);
      sKeys.put("layout/membership_card_ean13_orig_0", jp.tallevel.core.R.layout.membership_card_ean13_orig);
      sKeys.put("layout/membership_card_old_0", jp.tallevel.core.R.layout.membership_card_old);
      sKeys.put("layout/membership_card_qr_0", jp.tallevel.core.R.layout.membership_card_qr);
      sKeys.put("layout/membership_card_qr_orig_0", jp.tallevel.core.R.layout.membership_card_qr_orig);
      sKeys.put("layout/membership_coupon_notification_0", jp.tallevel.core.R.layout.membership_coupon_notification);
      sKeys.put("layout/membership_information_0", jp.tallevel.core.R.layout.membership_information);
      sKeys.put("layout/membership_point_0", jp.tallevel.core.R.layout.membership_point);
      sKeys.put("layout/news_cell_0", jp.tallevel.core.R.layout.news_cell);
      sKeys.put("layout/news_dialog_0", jp.tallevel.core.R.layout.news_dialog);
      sKeys.put("layout/news_empty_0", jp.tallevel.core.R.layout.news_empty);
      sKeys.put("layout/point_history_cell_0", jp.tallevel.core.R.layout.point_history_cell);
      sKeys.put("layout/point_history_empty_0", jp.tallevel.core.R.layout.point_history_empty);
      sKeys.put("layout/point_history_header_0", jp.tallevel.core.R.layout.point_history_header);
      sKeys.put("layout/point_history_list_0", jp.tallevel.core.R.layout.point_history_list);
      sKeys.put("layout/prefecture_choice_cell_0", jp.tallevel.core.R.layout.prefecture_choice_cell);
      sKeys.put("layout/prefecture_list_0", jp.tallevel.core.R.layout.prefecture_list);
      sKeys.put("layout/profile_0", jp.tallevel.core.R.layout.profile);
      sKeys.put("layout/related_item_list_header_0", jp.tallevel.core.R.layout.related_item_list_header);
      sKeys.put("layout/staffstart_coordinates_cell_0", jp.tallevel.core.R.layout.staffstart_coordinates_cell);
      sKeys.put("layout/staffstart_empty_message_cell_0", jp.tallevel.core.R.layout.staffstart_empty_message_cell);
      sKeys.put("layout/staffstart_empty_search_history_cell_0", jp.tallevel.core.R.layout.staffstart_empty_search_history_cell);
      sKeys.put("layout/staffstart_home_tag_header_0", jp.tallevel.core.R.layout.staffstart_home_tag_header);
      sKeys.put("layout/staffstart_just_empty_0", jp.tallevel.core.R.layout.staffstart_just_empty);
      sKeys.put("layout/staffstart_parent_category_cell_0", jp.tallevel.core.R.layout.staffstart_parent_category_cell);
      sKeys.put("layout/staffstart_related_item_cell_0", jp.tallevel.core.R.layout.staffstart_related_item_cell);
      sKeys.put("layout/staffstart_search_category_parent_cell_0", jp.tallevel.core.R.layout.staffstart_search_category_parent_cell);
      sKeys.put("layout/staffstart_search_history_cell_0", jp.tallevel.core.R.layout.staffstart_search_history_cell);
      sKeys.put("layout/staffstart_search_selector_cell_0", jp.tallevel.core.R.layout.staffstart_search_selector_cell);
      sKeys.put("layout/staffstart_sns_cell_0", jp.tallevel.core.R.layout.staffstart_sns_cell);
      sKeys.put("layout/staffstart_sort_display_cell_0", jp.tallevel.core.R.layout.staffstart_sort_display_cell);
      sKeys.put("layout/staffstart_sort_dropdown_cell_0", jp.tallevel.core.R.layout.staffstart_sort_dropdown_cell);
      sKeys.put("layout/staffstart_staff_cell_0", jp.tallevel.core.R.layout.staffstart_staff_cell);
      sKeys.put("layout/staffstart_staff_profile_view_0", jp.tallevel.core.R.layout.staffstart_staff_profile_view);
      sKeys.put("layout/staffstart_tag_cell_0", jp.tallevel.core.R.layout.staffstart_tag_cell);
      sKeys.put("layout/staffstart_tag_selector_cell_0", jp.tallevel.core.R.layout.staffstart_tag_selector_cell);
      sKeys.put("layout/staffstart_tag_selector_empty_message_cell_0", jp.tallevel.core.R.layout.staffstart_tag_selector_empty_message_cell);
      sKeys.put("layout/stampcard_popup_close_confirm_dialog_0", jp.tallevel.core.R.layout.stampcard_popup_close_confirm_dialog);
      sKeys.put("layout/stampcard_popup_dialog_0", jp.tallevel.core.R.layout.stampcard_popup_dialog);
      sKeys.put("layout/stampcard_popup_get_coupon_dialog_0", jp.tallevel.core.R.layout.stampcard_popup_get_coupon_dialog);
      sKeys.put("layout/stampcard_popup_usage_dialog_0", jp.tallevel.core.R.layout.stampcard_popup_usage_dialog);
      sKeys.put("layout/stampcard_stamp_cell_0", jp.tallevel.core.R.layout.stampcard_stamp_cell);
      sKeys.put("layout/store_area_0", jp.tallevel.core.R.layout.store_area);
      sKeys.put("layout/store_area_cell_0", jp.tallevel.core.R.layout.store_area_cell);
      sKeys.put("layout/store_area_empty_0", jp.tallevel.core.R.layout.store_area_empty);
      sKeys.put("layout/store_area_list_header_0", jp.tallevel.core.R.layout.store_area_list_header);
      sKeys.put("layout/store_detail_0", jp.tallevel.core.R.layout.store_detail);
      sKeys.put("layout/store_location_cell_0", jp.tallevel.core.R.layout.store_location_cell);
      sKeys.put("layout/store_location_empty_0", jp.tallevel.core.R.layout.store_location_empty);
      sKeys.put("layout/store_map_0", jp.tallevel.core.R.layout.store_map);
      sKeys.put("layout/store_map_location_info_window_0", jp.tallevel.core.R.layout.store_map_location_info_window);
      sKeys.put("layout/store_search_0", jp.tallevel.core.R.layout.store_search);
      sKeys.put("layout/store_search_activity_0", jp.tallevel.core.R.layout.store_search_activity);
      sKeys.put("layout/store_search_cell_0", jp.tallevel.core.R.layout.store_search_cell);
      sKeys.put("layout/store_search_empty_0", jp.tallevel.core.R.layout.store_search_empty);
      sKeys.put("layout/store_search_section_header_0", jp.tallevel.core.R.layout.store_search_section_header);
      sKeys.put("layout/video_player_0", jp.tallevel.core.R.layout.video_player);
      sKeys.put("layout/webview_progress_dialog_layout_0", jp.tallevel.core.R.layout.webview_progress_dialog_layout);
      // Last of the 182 entries, one for each layout in the static block of the outer class.
      sKeys.put("layout/you_tube_player_0", jp.tallevel.core.R.layout.you_tube_player);
    }
  }
}
