/*
 * Picks the data binding class for each of the app's 61 layouts. The library uses it to wrap an
 * inflated view, and it can also map a root tag string back to a layout resource id. getDataBinder
 * first turns a layout resource id into a dense internal id from 1 to 61 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then reads the root view's tag and sends the id to one of two
 * switch methods, one per block of 50. That method checks the exact tag string and only then
 * builds the binding. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup. convertBrIdToString and collectDependencies answer the library's other two
 * mapper queries. All tables are static, filled once when their class initializes, and only read
 * afterwards.
 */
package com.velnovex.zuji;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnovex.zuji.databinding.ActivityAboutUsBindingImpl;
import com.velnovex.zuji.databinding.ActivityAddWatermarkBindingImpl;
import com.velnovex.zuji.databinding.ActivityAlbumBindingImpl;
import com.velnovex.zuji.databinding.ActivityAlbumListBindingImpl;
import com.velnovex.zuji.databinding.ActivityAlbumMapBindingImpl;
import com.velnovex.zuji.databinding.ActivityCameraBindingImpl;
import com.velnovex.zuji.databinding.ActivityCreateVideoBindingImpl;
import com.velnovex.zuji.databinding.ActivityCropBindingImpl;
import com.velnovex.zuji.databinding.ActivityCustomWatermarkBindingImpl;
import com.velnovex.zuji.databinding.ActivityEditBabyInfoBindingImpl;
import com.velnovex.zuji.databinding.ActivityEditWatermarkBindingImpl;
import com.velnovex.zuji.databinding.ActivityImagePreviewBindingImpl;
import com.velnovex.zuji.databinding.ActivityImgCropBindingImpl;
import com.velnovex.zuji.databinding.ActivityLightUpListBindingImpl;
import com.velnovex.zuji.databinding.ActivityLightUpMapBindingImpl;
import com.velnovex.zuji.databinding.ActivityLocationListBindingImpl;
import com.velnovex.zuji.databinding.ActivityLoginBindingImpl;
import com.velnovex.zuji.databinding.ActivityMainBindingImpl;
import com.velnovex.zuji.databinding.ActivityMapSettingBindingImpl;
import com.velnovex.zuji.databinding.ActivityMosaicBindingImpl;
import com.velnovex.zuji.databinding.ActivityPicPreviewBindingImpl;
import com.velnovex.zuji.databinding.ActivityQraddTextBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrbgBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrcardBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrcodeBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrcolorBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrlogoBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrresultBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrtextBindingImpl;
import com.velnovex.zuji.databinding.ActivityQrurlBindingImpl;
import com.velnovex.zuji.databinding.ActivitySelCityBindingImpl;
import com.velnovex.zuji.databinding.ActivityShapeBindingImpl;
import com.velnovex.zuji.databinding.ActivityShareAlbumMapBindingImpl;
import com.velnovex.zuji.databinding.ActivityShareMapBindingImpl;
import com.velnovex.zuji.databinding.ActivitySplashBindingImpl;
import com.velnovex.zuji.databinding.ActivitySplicingBindingImpl;
import com.velnovex.zuji.databinding.ActivityUserAgreementBindingImpl;
import com.velnovex.zuji.databinding.ActivityVideoPlayBindingImpl;
import com.velnovex.zuji.databinding.ActivityVipBindingImpl;
import com.velnovex.zuji.databinding.ActivityWatermarkBindingImpl;
import com.velnovex.zuji.databinding.ActivityWatermarkEditBindingImpl;
import com.velnovex.zuji.databinding.DialogLoadingBindingImpl;
import com.velnovex.zuji.databinding.FragmentCameraBindingImpl;
import com.velnovex.zuji.databinding.FragmentFootprintBindingImpl;
import com.velnovex.zuji.databinding.FragmentHomeBindingImpl;
import com.velnovex.zuji.databinding.FragmentLightUpMapBindingImpl;
import com.velnovex.zuji.databinding.FragmentMineBindingImpl;
import com.velnovex.zuji.databinding.FragmentPicSlideBindingImpl;
import com.velnovex.zuji.databinding.FragmentSelDomesticBindingImpl;
import com.velnovex.zuji.databinding.FragmentSelForeignBindingImpl;
import com.velnovex.zuji.databinding.FragmentVideoBindingImpl;
import com.velnovex.zuji.databinding.FragmentWatermarkDialogBindingImpl;
import com.velnovex.zuji.databinding.FragmentWatermarkTypeBindingImpl;
import com.velnovex.zuji.databinding.IncludeBrushBindingImpl;
import com.velnovex.zuji.databinding.IncludeTextBindingImpl;
import com.velnovex.zuji.databinding.ItemAreaDetailsBindingImpl;
import com.velnovex.zuji.databinding.ItemColorPickerBindingImpl;
import com.velnovex.zuji.databinding.ItemCropImgThreeBindingImpl;
import com.velnovex.zuji.databinding.ItemCropImgTwoBindingImpl;
import com.velnovex.zuji.databinding.ItemPicSplicingBindingImpl;
import com.velnovex.zuji.databinding.ItemVipMenuBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper for this app's own layouts. Layouts from library modules are left to the mappers returned
 * by collectDependencies. The class keeps no instance state, so every instance answers the same
 * way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal layout ids run densely from 1 to 61 with no gaps. Zero is never used, because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder treats 0 as "not one of
   * ours". A new layout must take the next free number, a matching case in the right switch method
   * and entries in both lookup tables.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYADDWATERMARK = 2;

  private static final int LAYOUT_ACTIVITYALBUM = 3;

  private static final int LAYOUT_ACTIVITYALBUMLIST = 4;

  private static final int LAYOUT_ACTIVITYALBUMMAP = 5;

  private static final int LAYOUT_ACTIVITYCAMERA = 6;

  private static final int LAYOUT_ACTIVITYCREATEVIDEO = 7;

  private static final int LAYOUT_ACTIVITYCROP = 8;

  private static final int LAYOUT_ACTIVITYCUSTOMWATERMARK = 9;

  private static final int LAYOUT_ACTIVITYEDITBABYINFO = 10;

  private static final int LAYOUT_ACTIVITYEDITWATERMARK = 11;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 12;

  private static final int LAYOUT_ACTIVITYIMGCROP = 13;

  private static final int LAYOUT_ACTIVITYLIGHTUPLIST = 14;

  private static final int LAYOUT_ACTIVITYLIGHTUPMAP = 15;

  private static final int LAYOUT_ACTIVITYLOCATIONLIST = 16;

  private static final int LAYOUT_ACTIVITYLOGIN = 17;

  private static final int LAYOUT_ACTIVITYMAIN = 18;

  private static final int LAYOUT_ACTIVITYMAPSETTING = 19;

  /**
   * Ids continue in alphabetical order of layout name. The order only matters because it decides
   * which block of 50, and so which switch method, a layout lands in.
   */
  private static final int LAYOUT_ACTIVITYMOSAIC = 20;

  private static final int LAYOUT_ACTIVITYPICPREVIEW = 21;

  private static final int LAYOUT_ACTIVITYQRADDTEXT = 22;

  private static final int LAYOUT_ACTIVITYQRBG = 23;

  private static final int LAYOUT_ACTIVITYQRCARD = 24;

  private static final int LAYOUT_ACTIVITYQRCODE = 25;

  private static final int LAYOUT_ACTIVITYQRCOLOR = 26;

  private static final int LAYOUT_ACTIVITYQRLOGO = 27;

  private static final int LAYOUT_ACTIVITYQRRESULT = 28;

  private static final int LAYOUT_ACTIVITYQRTEXT = 29;

  private static final int LAYOUT_ACTIVITYQRURL = 30;

  private static final int LAYOUT_ACTIVITYSELCITY = 31;

  private static final int LAYOUT_ACTIVITYSHAPE = 32;

  private static final int LAYOUT_ACTIVITYSHAREALBUMMAP = 33;

  private static final int LAYOUT_ACTIVITYSHAREMAP = 34;

  private static final int LAYOUT_ACTIVITYSPLASH = 35;

  private static final int LAYOUT_ACTIVITYSPLICING = 36;

  private static final int LAYOUT_ACTIVITYUSERAGREEMENT = 37;

  private static final int LAYOUT_ACTIVITYVIDEOPLAY = 38;

  private static final int LAYOUT_ACTIVITYVIP = 39;

  private static final int LAYOUT_ACTIVITYWATERMARK = 40;

  private static final int LAYOUT_ACTIVITYWATERMARKEDIT = 41;

  /**
   * dialog_loading sits between the activity and fragment ids purely by alphabetical order.
   * Nothing in the code groups layouts by kind.
   */
  private static final int LAYOUT_DIALOGLOADING = 42;

  private static final int LAYOUT_FRAGMENTCAMERA = 43;

  private static final int LAYOUT_FRAGMENTFOOTPRINT = 44;

  private static final int LAYOUT_FRAGMENTHOME = 45;

  private static final int LAYOUT_FRAGMENTLIGHTUPMAP = 46;

  private static final int LAYOUT_FRAGMENTMINE = 47;

  private static final int LAYOUT_FRAGMENTPICSLIDE = 48;

  private static final int LAYOUT_FRAGMENTSELDOMESTIC = 49;

  /**
   * Id 50 is the last one handled by internalGetViewDataBinding0. Every id above it goes to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTSELFOREIGN = 50;

  /**
   * Id 51 opens the second block: (51 - 1) / 50 = 1 in getDataBinder.
   */
  private static final int LAYOUT_FRAGMENTVIDEO = 51;

  private static final int LAYOUT_FRAGMENTWATERMARKDIALOG = 52;

  private static final int LAYOUT_FRAGMENTWATERMARKTYPE = 53;

  private static final int LAYOUT_INCLUDEBRUSH = 54;

  private static final int LAYOUT_INCLUDETEXT = 55;

  private static final int LAYOUT_ITEMAREADETAILS = 56;

  private static final int LAYOUT_ITEMCOLORPICKER = 57;

  private static final int LAYOUT_ITEMCROPIMGTHREE = 58;

  private static final int LAYOUT_ITEMCROPIMGTWO = 59;

  private static final int LAYOUT_ITEMPICSPLICING = 60;

  /**
   * Id 61 is the highest. Adding a 101st layout would need a third switch method and a case 2 in
   * getDataBinder.
   */
  private static final int LAYOUT_ITEMVIPMENU = 61;

  /**
   * Keyed by the R.layout resource id and valued by the dense internal id. The 61 passed in is
   * only an initial capacity, matching the number of puts below. The array is public and mutable,
   * so anything that writes to it changes what getDataBinder dispatches.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Fills the resource-id-to-internal-id table once, when the class is first initialized. Each
    // R.layout value must be distinct, or a later put would overwrite an earlier one and one
    // layout would become unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_add_watermark, LAYOUT_ACTIVITYADDWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_album, LAYOUT_ACTIVITYALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_album_list, LAYOUT_ACTIVITYALBUMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_album_map, LAYOUT_ACTIVITYALBUMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_create_video, LAYOUT_ACTIVITYCREATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_crop, LAYOUT_ACTIVITYCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_custom_watermark, LAYOUT_ACTIVITYCUSTOMWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_edit_baby_info, LAYOUT_ACTIVITYEDITBABYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_edit_watermark, LAYOUT_ACTIVITYEDITWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_img_crop, LAYOUT_ACTIVITYIMGCROP);
    // Resource ids are only keys here. The numeric value of an R.layout constant has no bearing on
    // the internal id it maps to.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_light_up_list, LAYOUT_ACTIVITYLIGHTUPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_light_up_map, LAYOUT_ACTIVITYLIGHTUPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_location_list, LAYOUT_ACTIVITYLOCATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_map_setting, LAYOUT_ACTIVITYMAPSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_mosaic, LAYOUT_ACTIVITYMOSAIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_pic_preview, LAYOUT_ACTIVITYPICPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qradd_text, LAYOUT_ACTIVITYQRADDTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrbg, LAYOUT_ACTIVITYQRBG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrcard, LAYOUT_ACTIVITYQRCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrcode, LAYOUT_ACTIVITYQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrcolor, LAYOUT_ACTIVITYQRCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrlogo, LAYOUT_ACTIVITYQRLOGO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrresult, LAYOUT_ACTIVITYQRRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrtext, LAYOUT_ACTIVITYQRTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_qrurl, LAYOUT_ACTIVITYQRURL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_sel_city, LAYOUT_ACTIVITYSELCITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_shape, LAYOUT_ACTIVITYSHAPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_share_album_map, LAYOUT_ACTIVITYSHAREALBUMMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_share_map, LAYOUT_ACTIVITYSHAREMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_splicing, LAYOUT_ACTIVITYSPLICING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_user_agreement, LAYOUT_ACTIVITYUSERAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_video_play, LAYOUT_ACTIVITYVIDEOPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_watermark, LAYOUT_ACTIVITYWATERMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.activity_watermark_edit, LAYOUT_ACTIVITYWATERMARKEDIT);
    // Example entry: R.layout.dialog_loading maps to 42. A lookup for that resource id lands in
    // the first block, since (42 - 1) / 50 = 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_camera, LAYOUT_FRAGMENTCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_footprint, LAYOUT_FRAGMENTFOOTPRINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_light_up_map, LAYOUT_FRAGMENTLIGHTUPMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_pic_slide, LAYOUT_FRAGMENTPICSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_sel_domestic, LAYOUT_FRAGMENTSELDOMESTIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_sel_foreign, LAYOUT_FRAGMENTSELFOREIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_video, LAYOUT_FRAGMENTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_watermark_dialog, LAYOUT_FRAGMENTWATERMARKDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.fragment_watermark_type, LAYOUT_FRAGMENTWATERMARKTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.include_brush, LAYOUT_INCLUDEBRUSH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.include_text, LAYOUT_INCLUDETEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.item_area_details, LAYOUT_ITEMAREADETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.item_color_picker, LAYOUT_ITEMCOLORPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.item_crop_img_three, LAYOUT_ITEMCROPIMGTHREE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.item_crop_img_two, LAYOUT_ITEMCROPIMGTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.item_pic_splicing, LAYOUT_ITEMPICSPLICING);
    // Last put of 61. Its key must also have an entry in InnerLayoutIdLookup, so that getLayoutId
    // and getDataBinder agree on the layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.velnovex.zuji.R.layout.item_vip_menu, LAYOUT_ITEMVIPMENU);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the view's tag with one exact string, builds
   * that layout's binding from the component and the root view, and otherwise throws. Because the
   * string literal is the receiver of equals, a tag that is not a String, or is a different
   * string, simply fails the test and reaches the throw. getDataBinder has already rejected a null
   * tag before calling here.
   */
  public final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: internal id 1 with the tag "layout/activity_about_us_0" returns a new
      // ActivityAboutUsBindingImpl. The same id with any other tag throws
      // IllegalArgumentException.
      case  LAYOUT_ACTIVITYABOUTUS: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        // The message concatenates the tag, so a tag of any type is shown through its toString.
        // The error means the view's tag does not match the layout id it was looked up by.
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDWATERMARK: {
        if ("layout/activity_add_watermark_0".equals(tag)) {
          return new ActivityAddWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUM: {
        if ("layout/activity_album_0".equals(tag)) {
          return new ActivityAlbumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMLIST: {
        if ("layout/activity_album_list_0".equals(tag)) {
          return new ActivityAlbumListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYALBUMMAP: {
        if ("layout/activity_album_map_0".equals(tag)) {
          return new ActivityAlbumMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_album_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCAMERA: {
        if ("layout/activity_camera_0".equals(tag)) {
          return new ActivityCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCREATEVIDEO: {
        if ("layout/activity_create_video_0".equals(tag)) {
          return new ActivityCreateVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_video is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCROP: {
        if ("layout/activity_crop_0".equals(tag)) {
          return new ActivityCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCUSTOMWATERMARK: {
        if ("layout/activity_custom_watermark_0".equals(tag)) {
          return new ActivityCustomWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_custom_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITBABYINFO: {
        if ("layout/activity_edit_baby_info_0".equals(tag)) {
          return new ActivityEditBabyInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_baby_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITWATERMARK: {
        if ("layout/activity_edit_watermark_0".equals(tag)) {
          return new ActivityEditWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
        if ("layout/activity_image_preview_0".equals(tag)) {
          return new ActivityImagePreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIMGCROP: {
        if ("layout/activity_img_crop_0".equals(tag)) {
          return new ActivityImgCropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_img_crop is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTUPLIST: {
        if ("layout/activity_light_up_list_0".equals(tag)) {
          return new ActivityLightUpListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_up_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIGHTUPMAP: {
        if ("layout/activity_light_up_map_0".equals(tag)) {
          return new ActivityLightUpMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_light_up_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCATIONLIST: {
        if ("layout/activity_location_list_0".equals(tag)) {
          return new ActivityLocationListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // Example trace: R.layout.activity_main maps to internal id 18. (18 - 1) / 50 = 0 sends it
      // here, and the tag "layout/activity_main_0" yields ActivityMainBindingImpl.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAPSETTING: {
        if ("layout/activity_map_setting_0".equals(tag)) {
          return new ActivityMapSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMOSAIC: {
        if ("layout/activity_mosaic_0".equals(tag)) {
          return new ActivityMosaicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mosaic is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICPREVIEW: {
        if ("layout/activity_pic_preview_0".equals(tag)) {
          return new ActivityPicPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRADDTEXT: {
        if ("layout/activity_qradd_text_0".equals(tag)) {
          return new ActivityQraddTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qradd_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRBG: {
        if ("layout/activity_qrbg_0".equals(tag)) {
          return new ActivityQrbgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrbg is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCARD: {
        if ("layout/activity_qrcard_0".equals(tag)) {
          return new ActivityQrcardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcard is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCODE: {
        if ("layout/activity_qrcode_0".equals(tag)) {
          return new ActivityQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRCOLOR: {
        if ("layout/activity_qrcolor_0".equals(tag)) {
          return new ActivityQrcolorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrcolor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRLOGO: {
        if ("layout/activity_qrlogo_0".equals(tag)) {
          return new ActivityQrlogoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrlogo is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRRESULT: {
        if ("layout/activity_qrresult_0".equals(tag)) {
          return new ActivityQrresultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrresult is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRTEXT: {
        if ("layout/activity_qrtext_0".equals(tag)) {
          return new ActivityQrtextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrtext is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYQRURL: {
        if ("layout/activity_qrurl_0".equals(tag)) {
          return new ActivityQrurlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_qrurl is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSELCITY: {
        if ("layout/activity_sel_city_0".equals(tag)) {
          return new ActivitySelCityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sel_city is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAPE: {
        if ("layout/activity_shape_0".equals(tag)) {
          return new ActivityShapeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_shape is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREALBUMMAP: {
        if ("layout/activity_share_album_map_0".equals(tag)) {
          return new ActivityShareAlbumMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_album_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSHAREMAP: {
        if ("layout/activity_share_map_0".equals(tag)) {
          return new ActivityShareMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLICING: {
        if ("layout/activity_splicing_0".equals(tag)) {
          return new ActivitySplicingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splicing is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERAGREEMENT: {
        if ("layout/activity_user_agreement_0".equals(tag)) {
          return new ActivityUserAgreementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_agreement is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOPLAY: {
        if ("layout/activity_video_play_0".equals(tag)) {
          return new ActivityVideoPlayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_play is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIP: {
        if ("layout/activity_vip_0".equals(tag)) {
          return new ActivityVipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATERMARK: {
        if ("layout/activity_watermark_0".equals(tag)) {
          return new ActivityWatermarkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watermark is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYWATERMARKEDIT: {
        if ("layout/activity_watermark_edit_0".equals(tag)) {
          return new ActivityWatermarkEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_watermark_edit is invalid. Received: " + tag);
      }
      // Id 42, the loading dialog layout, follows the same rule as every other case: one exact tag
      // string, or an exception.
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMERA: {
        if ("layout/fragment_camera_0".equals(tag)) {
          return new FragmentCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFOOTPRINT: {
        if ("layout/fragment_footprint_0".equals(tag)) {
          return new FragmentFootprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_footprint is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIGHTUPMAP: {
        if ("layout/fragment_light_up_map_0".equals(tag)) {
          return new FragmentLightUpMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_light_up_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMINE: {
        if ("layout/fragment_mine_0".equals(tag)) {
          return new FragmentMineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICSLIDE: {
        if ("layout/fragment_pic_slide_0".equals(tag)) {
          return new FragmentPicSlideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_slide is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELDOMESTIC: {
        if ("layout/fragment_sel_domestic_0".equals(tag)) {
          return new FragmentSelDomesticBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sel_domestic is invalid. Received: " + tag);
      }
      // Id 50, the highest id this method handles. The next layout, fragment_video, already
      // belongs to the second method.
      case  LAYOUT_FRAGMENTSELFOREIGN: {
        if ("layout/fragment_sel_foreign_0".equals(tag)) {
          return new FragmentSelForeignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sel_foreign is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this method, for example 51 to 61 if called directly.
    // The caller gets no binding.
    return null;
  }

  /**
   * Handles internal ids 51 to 61 with the same pattern: exact tag match builds the binding, and a
   * mismatch throws IllegalArgumentException.
   */
  public final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Example: R.layout.fragment_video maps to 51. (51 - 1) / 50 = 1 routes it here.
      case  LAYOUT_FRAGMENTVIDEO: {
        if ("layout/fragment_video_0".equals(tag)) {
          return new FragmentVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATERMARKDIALOG: {
        if ("layout/fragment_watermark_dialog_0".equals(tag)) {
          return new FragmentWatermarkDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watermark_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWATERMARKTYPE: {
        if ("layout/fragment_watermark_type_0".equals(tag)) {
          return new FragmentWatermarkTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_watermark_type is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDEBRUSH: {
        if ("layout/include_brush_0".equals(tag)) {
          return new IncludeBrushBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_brush is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDETEXT: {
        if ("layout/include_text_0".equals(tag)) {
          return new IncludeTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for include_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAREADETAILS: {
        if ("layout/item_area_details_0".equals(tag)) {
          return new ItemAreaDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_area_details is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLORPICKER: {
        if ("layout/item_color_picker_0".equals(tag)) {
          return new ItemColorPickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_color_picker is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCROPIMGTHREE: {
        if ("layout/item_crop_img_three_0".equals(tag)) {
          return new ItemCropImgThreeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crop_img_three is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCROPIMGTWO: {
        if ("layout/item_crop_img_two_0".equals(tag)) {
          return new ItemCropImgTwoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_crop_img_two is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICSPLICING: {
        if ("layout/item_pic_splicing_0".equals(tag)) {
          return new ItemPicSplicingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pic_splicing is invalid. Received: " + tag);
      }
      // Id 61 gives (61 - 1) / 50 = 1, still inside this block. Ids up to 100 would fit here
      // before a third method is needed.
      case  LAYOUT_ITEMVIPMENU: {
        if ("layout/item_vip_menu_0".equals(tag)) {
          return new ItemVipMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_menu is invalid. Received: " + tag);
      }
    }
    // Reached for any id from 1 to 50, or an unknown id, because this switch only has cases for 51
    // to 61.
    return null;
  }

  /**
   * Builds the binding for one root view. A resource id this mapper does not know returns null.
   * For a known id, the view must carry a non-null tag, and that tag must match the layout, or an
   * exception is thrown. Otherwise the result is a new binding object on every call.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key, and real internal ids start at 1. So the
    // check below is the only way unknown layouts are filtered out.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here. A foreign layout's view is
      // never inspected.
      final Object tag = view.getTag();
      if(tag == null) {
        // The null check happens before dispatch, so the switch methods never see a null tag.
        // Their exception would otherwise report the mismatch as "Received: null".
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split across methods in blocks of 50; ids start at 1
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked values: id 1 gives (1 - 1) / 50 = 0, and id 50 gives 49 / 50 = 0, so both go to
      // method 0. Id 51 gives 50 / 50 = 1, and id 61 gives 60 / 50 = 1, so both go to method 1.
      // The subtraction keeps id 50 in the first block; without it, 50 / 50 = 1 would send it to
      // the wrong method.
      switch(methodIndex) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached when the layout is not in INTERNAL_LAYOUT_ID_LOOKUP, or when methodIndex has no
    // case. With ids capped at 61, methodIndex is at most 1.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views. It looks only at the first view's
   * tag. For a known layout it throws when that tag is null; in every other case it returns null,
   * so it never builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning early keeps views[0] from being indexed on an empty array, which would throw
    // ArrayIndexOutOfBoundsException. A null array is handled the same way.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same 0-means-absent rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse direction: turns a root tag string into the R.layout resource id. Returns 0 for a null
   * tag or for a string not in InnerLayoutIdLookup. For example, "layout/item_vip_menu_0" gives
   * R.layout.item_vip_menu.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers. Returning tmpVal directly when the key is absent would unbox
    // null and throw NullPointerException, so the conditional turns a miss into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name. Only id 0 is registered, as "_all". SparseArray.get
   * returns null for any other id, and that null is passed straight back.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Lists the other mappers to consult for layouts this one does not know. The list is built fresh
   * on each call with two new instances, in the order added. The capacity of 2 matches the two
   * adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // Mapper from the data binding library's base adapters module.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Mapper from the com.chad.library module. It shares this class's simple name but lives in its
    // own package.
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the binding variable name table. Java initializes a nested class only on first use,
   * so the table below is filled the first time convertBrIdToString runs.
   */
  public static class InnerBrLookup {
    /**
     * Initial capacity 1, matching the single entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is reserved for "_all". Its presence means convertBrIdToString(0) never returns null.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-resource-id table used by getLayoutId. It is filled on the first access
   * to sKeys. Its keys are the same strings the switch methods compare against tags. If a string
   * changed in one place only, getLayoutId and getDataBinder would stop agreeing.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity argument 61 is rounded up to a 64-bucket table. Under the default 0.75 load
     * factor that table resizes once after 48 entries while the 61 puts below run. The map is
     * public and mutable, and it is not synchronized.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Round-trip example: getLayoutId("layout/activity_about_us_0") gives
      // R.layout.activity_about_us. INTERNAL_LAYOUT_ID_LOOKUP maps that to 1, and with the same
      // tag on the view, getDataBinder returns ActivityAboutUsBindingImpl.
      sKeys.put("layout/activity_about_us_0", com.velnovex.zuji.R.layout.activity_about_us);
      sKeys.put("layout/activity_add_watermark_0", com.velnovex.zuji.R.layout.activity_add_watermark);
      sKeys.put("layout/activity_album_0", com.velnovex.zuji.R.layout.activity_album);
      sKeys.put("layout/activity_album_list_0", com.velnovex.zuji.R.layout.activity_album_list);
      sKeys.put("layout/activity_album_map_0", com.velnovex.zuji.R.layout.activity_album_map);
      sKeys.put("layout/activity_camera_0", com.velnovex.zuji.R.layout.activity_camera);
      sKeys.put("layout/activity_create_video_0", com.velnovex.zuji.R.layout.activity_create_video);
      sKeys.put("layout/activity_crop_0", com.velnovex.zuji.R.layout.activity_crop);
      sKeys.put("layout/activity_custom_watermark_0", com.velnovex.zuji.R.layout.activity_custom_watermark);
      sKeys.put("layout/activity_edit_baby_info_0", com.velnovex.zuji.R.layout.activity_edit_baby_info);
      sKeys.put("layout/activity_edit_watermark_0", com.velnovex.zuji.R.layout.activity_edit_watermark);
      sKeys.put("layout/activity_image_preview_0", com.velnovex.zuji.R.layout.activity_image_preview);
      sKeys.put("layout/activity_img_crop_0", com.velnovex.zuji.R.layout.activity_img_crop);
      sKeys.put("layout/activity_light_up_list_0", com.velnovex.zuji.R.layout.activity_light_up_list);
      sKeys.put("layout/activity_light_up_map_0", com.velnovex.zuji.R.layout.activity_light_up_map);
      sKeys.put("layout/activity_location_list_0", com.velnovex.zuji.R.layout.activity_location_list);
      sKeys.put("layout/activity_login_0", com.velnovex.zuji.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.velnovex.zuji.R.layout.activity_main);
      sKeys.put("layout/activity_map_setting_0", com.velnovex.zuji.R.layout.activity_map_setting);
      sKeys.put("layout/activity_mosaic_0", com.velnovex.zuji.R.layout.activity_mosaic);
      sKeys.put("layout/activity_pic_preview_0", com.velnovex.zuji.R.layout.activity_pic_preview);
      sKeys.put("layout/activity_qradd_text_0", com.velnovex.zuji.R.layout.activity_qradd_text);
      sKeys.put("layout/activity_qrbg_0", com.velnovex.zuji.R.layout.activity_qrbg);
      sKeys.put("layout/activity_qrcard_0", com.velnovex.zuji.R.layout.activity_qrcard);
      sKeys.put("layout/activity_qrcode_0", com.velnovex.zuji.R.layout.activity_qrcode);
      sKeys.put("layout/activity_qrcolor_0", com.velnovex.zuji.R.layout.activity_qrcolor);
      sKeys.put("layout/activity_qrlogo_0", com.velnovex.zuji.R.layout.activity_qrlogo);
      sKeys.put("layout/activity_qrresult_0", com.velnovex.zuji.R.layout.activity_qrresult);
      sKeys.put("layout/activity_qrtext_0", com.velnovex.zuji.R.layout.activity_qrtext);
      sKeys.put("layout/activity_qrurl_0", com.velnovex.zuji.R.layout.activity_qrurl);
      sKeys.put("layout/activity_sel_city_0", com.velnovex.zuji.R.layout.activity_sel_city);
      sKeys.put("layout/activity_shape_0", com.velnovex.zuji.R.layout.activity_shape);
      sKeys.put("layout/activity_share_album_map_0", com.velnovex.zuji.R.layout.activity_share_album_map);
      sKeys.put("layout/activity_share_map_0", com.velnovex.zuji.R.layout.activity_share_map);
      sKeys.put("layout/activity_splash_0", com.velnovex.zuji.R.layout.activity_splash);
      sKeys.put("layout/activity_splicing_0", com.velnovex.zuji.R.layout.activity_splicing);
      sKeys.put("layout/activity_user_agreement_0", com.velnovex.zuji.R.layout.activity_user_agreement);
      sKeys.put("layout/activity_video_play_0", com.velnovex.zuji.R.layout.activity_video_play);
      sKeys.put("layout/activity_vip_0", com.velnovex.zuji.R.layout.activity_vip);
      sKeys.put("layout/activity_watermark_0", com.velnovex.zuji.R.layout.activity_watermark);
      sKeys.put("layout/activity_watermark_edit_0", com.velnovex.zuji.R.layout.activity_watermark_edit);
      // Each key is unique, so no put here replaces an earlier one. A duplicate key would silently
      // keep only the last resource id.
      sKeys.put("layout/dialog_loading_0", com.velnovex.zuji.R.layout.dialog_loading);
      sKeys.put("layout/fragment_camera_0", com.velnovex.zuji.R.layout.fragment_camera);
      sKeys.put("layout/fragment_footprint_0", com.velnovex.zuji.R.layout.fragment_footprint);
      sKeys.put("layout/fragment_home_0", com.velnovex.zuji.R.layout.fragment_home);
      sKeys.put("layout/fragment_light_up_map_0", com.velnovex.zuji.R.layout.fragment_light_up_map);
      sKeys.put("layout/fragment_mine_0", com.velnovex.zuji.R.layout.fragment_mine);
      sKeys.put("layout/fragment_pic_slide_0", com.velnovex.zuji.R.layout.fragment_pic_slide);
      sKeys.put("layout/fragment_sel_domestic_0", com.velnovex.zuji.R.layout.fragment_sel_domestic);
      sKeys.put("layout/fragment_sel_foreign_0", com.velnovex.zuji.R.layout.fragment_sel_foreign);
      sKeys.put("layout/fragment_video_0", com.velnovex.zuji.R.layout.fragment_video);
      sKeys.put("layout/fragment_watermark_dialog_0", com.velnovex.zuji.R.layout.fragment_watermark_dialog);
      sKeys.put("layout/fragment_watermark_type_0", com.velnovex.zuji.R.layout.fragment_watermark_type);
      sKeys.put("layout/include_brush_0", com.velnovex.zuji.R.layout.include_brush);
      sKeys.put("layout/include_text_0", com.velnovex.zuji.R.layout.include_text);
      sKeys.put("layout/item_area_details_0", com.velnovex.zuji.R.layout.item_area_details);
      sKeys.put("layout/item_color_picker_0", com.velnovex.zuji.R.layout.item_color_picker);
      sKeys.put("layout/item_crop_img_three_0", com.velnovex.zuji.R.layout.item_crop_img_three);
      sKeys.put("layout/item_crop_img_two_0", com.velnovex.zuji.R.layout.item_crop_img_two);
      sKeys.put("layout/item_pic_splicing_0", com.velnovex.zuji.R.layout.item_pic_splicing);
      // Final entry, 61 in all. This matches the 61 internal ids and the 61 cases across the two
      // switch methods.
      sKeys.put("layout/item_vip_menu_0", com.velnovex.zuji.R.layout.item_vip_menu);
    }
  }
}
