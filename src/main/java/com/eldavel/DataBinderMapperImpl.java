/*
 * Turns a layout resource id and its inflated root view into the matching generated binding
 * object, and maps root tag strings back to layout ids. getDataBinder looks up the resource id in
 * layoutIndexes to get a dense index from 1 to 76 and requires a non-null view tag. It then sends
 * indexes 1–50 to bindingForFirstRange and 51–76 to bindingForSecondRange, where the tag must
 * equal the expected string or an IllegalArgumentException is thrown. getLayoutId runs the
 * opposite direction through LayoutTagMap, and convertBrIdToString reads BrIdNames. All tables are
 * static and filled once by class initializers, so the three layout tables must list the same 76
 * layouts with matching indexes.
 */
package com.eldavel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldavel.databinding.ActLoginBindingImpl;
import com.eldavel.databinding.ActMainBindingImpl;
import com.eldavel.databinding.ActivityMineBindingImpl;
import com.eldavel.databinding.FragAboutBindingImpl;
import com.eldavel.databinding.FragChangePwdBindingImpl;
import com.eldavel.databinding.FragCloudDataBindingImpl;
import com.eldavel.databinding.FragCoiledPointBindingImpl;
import com.eldavel.databinding.FragCollectFzBindingImpl;
import com.eldavel.databinding.FragCollectObjectBindingImpl;
import com.eldavel.databinding.FragCollectTypeBindingImpl;
import com.eldavel.databinding.FragCollectdataBindingImpl;
import com.eldavel.databinding.FragCollectmydataBindingImpl;
import com.eldavel.databinding.FragCollectmydataFqBindingImpl;
import com.eldavel.databinding.FragCollectstylesetBindingImpl;
import com.eldavel.databinding.FragCouponlistBindingImpl;
import com.eldavel.databinding.FragCouponlistTgBindingImpl;
import com.eldavel.databinding.FragHallcartlistBindingImpl;
import com.eldavel.databinding.FragHistoryDataBindingImpl;
import com.eldavel.databinding.FragHomeBindingImpl;
import com.eldavel.databinding.FragLayerBindingImpl;
import com.eldavel.databinding.FragLocalDataBindingImpl;
import com.eldavel.databinding.FragLocalSetBindingImpl;
import com.eldavel.databinding.FragLocateAddBindingImpl;
import com.eldavel.databinding.FragLocateReBindingImpl;
import com.eldavel.databinding.FragLocationBindingImpl;
import com.eldavel.databinding.FragMineBindingImpl;
import com.eldavel.databinding.FragOrderBindingImpl;
import com.eldavel.databinding.FragOrderList2BindingImpl;
import com.eldavel.databinding.FragOrderdetailBindingImpl;
import com.eldavel.databinding.FragOrderdetailHomeBindingImpl;
import com.eldavel.databinding.FragOrderdetailListBindingImpl;
import com.eldavel.databinding.FragOrdersettleBindingImpl;
import com.eldavel.databinding.FragPointCollectBindingImpl;
import com.eldavel.databinding.FragPointCollectCoiledBindingImpl;
import com.eldavel.databinding.FragProductlistfragBindingImpl;
import com.eldavel.databinding.FragResearchersTrackBindingImpl;
import com.eldavel.databinding.FragResetPwdBindingImpl;
import com.eldavel.databinding.FragScanplateBindingImpl;
import com.eldavel.databinding.FragSearchDataBindingImpl;
import com.eldavel.databinding.FragStoreBindingImpl;
import com.eldavel.databinding.FragTextLoginBindingImpl;
import com.eldavel.databinding.ItemCheckUiBindingImpl;
import com.eldavel.databinding.ItemCollectRecordBindingImpl;
import com.eldavel.databinding.ItemCollectdataBindingImpl;
import com.eldavel.databinding.ItemLocateAddBindingImpl;
import com.eldavel.databinding.ItemMainTabBindingImpl;
import com.eldavel.databinding.ItemMainTopBindingImpl;
import com.eldavel.databinding.ItemOrderCoupon2BindingImpl;
import com.eldavel.databinding.ItemOrderCoupon3BindingImpl;
import com.eldavel.databinding.ItemOrderCouponBindingImpl;
import com.eldavel.databinding.ItemOrderDetailBindingImpl;
import com.eldavel.databinding.ItemOrderSettleBindingImpl;
import com.eldavel.databinding.ItemOrderlistBindingImpl;
import com.eldavel.databinding.ItemPayStyleBindingImpl;
import com.eldavel.databinding.ItemPictureBindingImpl;
import com.eldavel.databinding.ItemPointsBindingImpl;
import com.eldavel.databinding.ItemPopupSiteBindingImpl;
import com.eldavel.databinding.ItemProductBindingImpl;
import com.eldavel.databinding.ItemQueueBindingImpl;
import com.eldavel.databinding.ItemScanPlateBindingImpl;
import com.eldavel.databinding.ItemSeatBindingImpl;
import com.eldavel.databinding.ItemTableBindingImpl;
import com.eldavel.databinding.ItemText80BindingImpl;
import com.eldavel.databinding.ItemTobedealBindingImpl;
import com.eldavel.databinding.ItemTodayCollectBindingImpl;
import com.eldavel.databinding.ItemType2BindingImpl;
import com.eldavel.databinding.ItemTypeBindingImpl;
import com.eldavel.databinding.PopupHallcartBindingImpl;
import com.eldavel.databinding.PopupMapBindingImpl;
import com.eldavel.databinding.PopupNumBindingImpl;
import com.eldavel.databinding.PopupPayBindingImpl;
import com.eldavel.databinding.PopupPayDeBindingImpl;
import com.eldavel.databinding.PopupPayXjBindingImpl;
import com.eldavel.databinding.PopupSettleremarkBindingImpl;
import com.eldavel.databinding.PopupSiteBindingImpl;
import com.eldavel.databinding.RefreshableRvBindingImpl;
import com.queue.pad.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own; every lookup reads the static tables, so any number of
 * instances give the same answers. Unknown layout ids yield null from getDataBinder and unknown
 * tags yield 0 from getLayoutId, instead of an error, and collectDependencies supplies two further
 * mappers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the dense indexes 1 to 76 used by the range switches.
   * SparseIntArray.get returns 0 for an absent key, so 0 means "not a layout of this mapper" and
   * no entry may use it. The initial capacity of 76 equals the entry count, so filling the table
   * does not grow it.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(76);

  static {
    // Indexes follow the alphabetical order of the layout names: act_login 1, act_main 2, then
    // activity_mine 3, because '_' sorts before 'i'. Each index must match the case label that
    // builds the same layout's binding in bindingForFirstRange or bindingForSecondRange. With a
    // mismatch, the wrong case would compare the view's tag against another layout's string and
    // throw.
    layoutIndexes.put(R.layout.act_login, 1);
    layoutIndexes.put(R.layout.act_main, 2);
    layoutIndexes.put(R.layout.activity_mine, 3);
    layoutIndexes.put(R.layout.frag_about, 4);
    layoutIndexes.put(R.layout.frag_change_pwd, 5);
    layoutIndexes.put(R.layout.frag_cloud_data, 6);
    layoutIndexes.put(R.layout.frag_coiled_point, 7);
    layoutIndexes.put(R.layout.frag_collect_fz, 8);
    layoutIndexes.put(R.layout.frag_collect_object, 9);
    layoutIndexes.put(R.layout.frag_collect_type, 10);
    layoutIndexes.put(R.layout.frag_collectdata, 11);
    layoutIndexes.put(R.layout.frag_collectmydata, 12);
    layoutIndexes.put(R.layout.frag_collectmydata_fq, 13);
    layoutIndexes.put(R.layout.frag_collectstyleset, 14);
    layoutIndexes.put(R.layout.frag_couponlist, 15);
    layoutIndexes.put(R.layout.frag_couponlist_tg, 16);
    layoutIndexes.put(R.layout.frag_hallcartlist, 17);
    layoutIndexes.put(R.layout.frag_history_data, 18);
    layoutIndexes.put(R.layout.frag_home, 19);
    layoutIndexes.put(R.layout.frag_layer, 20);
    layoutIndexes.put(R.layout.frag_local_data, 21);
    layoutIndexes.put(R.layout.frag_local_set, 22);
    layoutIndexes.put(R.layout.frag_locate_add, 23);
    layoutIndexes.put(R.layout.frag_locate_re, 24);
    layoutIndexes.put(R.layout.frag_location, 25);
    layoutIndexes.put(R.layout.frag_mine, 26);
    layoutIndexes.put(R.layout.frag_order, 27);
    layoutIndexes.put(R.layout.frag_order_list2, 28);
    layoutIndexes.put(R.layout.frag_orderdetail, 29);
    layoutIndexes.put(R.layout.frag_orderdetail_home, 30);
    layoutIndexes.put(R.layout.frag_orderdetail_list, 31);
    layoutIndexes.put(R.layout.frag_ordersettle, 32);
    layoutIndexes.put(R.layout.frag_point_collect, 33);
    layoutIndexes.put(R.layout.frag_point_collect_coiled, 34);
    layoutIndexes.put(R.layout.frag_productlistfrag, 35);
    layoutIndexes.put(R.layout.frag_researchers_track, 36);
    layoutIndexes.put(R.layout.frag_reset_pwd, 37);
    layoutIndexes.put(R.layout.frag_scanplate, 38);
    layoutIndexes.put(R.layout.frag_search_data, 39);
    layoutIndexes.put(R.layout.frag_store, 40);
    layoutIndexes.put(R.layout.frag_text_login, 41);
    layoutIndexes.put(R.layout.item_check_ui, 42);
    layoutIndexes.put(R.layout.item_collect_record, 43);
    layoutIndexes.put(R.layout.item_collectdata, 44);
    layoutIndexes.put(R.layout.item_locate_add, 45);
    layoutIndexes.put(R.layout.item_main_tab, 46);
    layoutIndexes.put(R.layout.item_main_top, 47);
    // The plain name sorts ahead of its numbered variants, giving item_order_coupon 48,
    // item_order_coupon2 49 and item_order_coupon3 50. Index 50 is the last one the first range
    // handles, because (50 - 1) / 50 = 0.
    layoutIndexes.put(R.layout.item_order_coupon, 48);
    layoutIndexes.put(R.layout.item_order_coupon2, 49);
    layoutIndexes.put(R.layout.item_order_coupon3, 50);
    // Index 51 is the first one past the 50-entry boundary, so this layout and every later one go
    // to bindingForSecondRange: (51 - 1) / 50 = 1.
    layoutIndexes.put(R.layout.item_order_detail, 51);
    layoutIndexes.put(R.layout.item_order_settle, 52);
    layoutIndexes.put(R.layout.item_orderlist, 53);
    layoutIndexes.put(R.layout.item_pay_style, 54);
    layoutIndexes.put(R.layout.item_picture, 55);
    layoutIndexes.put(R.layout.item_points, 56);
    layoutIndexes.put(R.layout.item_popup_site, 57);
    layoutIndexes.put(R.layout.item_product, 58);
    layoutIndexes.put(R.layout.item_queue, 59);
    layoutIndexes.put(R.layout.item_scan_plate, 60);
    layoutIndexes.put(R.layout.item_seat, 61);
    layoutIndexes.put(R.layout.item_table, 62);
    layoutIndexes.put(R.layout.item_text_80, 63);
    layoutIndexes.put(R.layout.item_tobedeal, 64);
    layoutIndexes.put(R.layout.item_today_collect, 65);
    layoutIndexes.put(R.layout.item_type, 66);
    layoutIndexes.put(R.layout.item_type2, 67);
    layoutIndexes.put(R.layout.popup_hallcart, 68);
    layoutIndexes.put(R.layout.popup_map, 69);
    layoutIndexes.put(R.layout.popup_num, 70);
    layoutIndexes.put(R.layout.popup_pay, 71);
    layoutIndexes.put(R.layout.popup_pay_de, 72);
    layoutIndexes.put(R.layout.popup_pay_xj, 73);
    layoutIndexes.put(R.layout.popup_settleremark, 74);
    layoutIndexes.put(R.layout.popup_site, 75);
    // Index 76 is the highest. Any new index needs a case in whichever range method (index - 1) /
    // 50 selects, plus a tag entry in LayoutTagMap, or getDataBinder and getLayoutId will disagree
    // about it.
    layoutIndexes.put(R.layout.refreshable_rv, 76);
  }

  /**
   * Builds the binding for indexes 1 to 50. Each case compares the view tag against the one tag
   * string its layout carries, then either constructs that layout's binding around the view or
   * throws. bindingComponent and view are passed to every constructor unchanged. getDataBinder has
   * already rejected a null tag before calling here.
   */
  private final ViewDataBinding bindingForFirstRange(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Example: a view inflated from act_login arrives with index 1 and must carry the tag
      // "layout/act_login_0". Any other value, such as the tag of a different layout, ends in the
      // exception below.
      case 1: {
        // equals is called on the literal, so a match needs tag to be a String with exactly this
        // text. A non-String object with the same characters, such as a StringBuilder, does not
        // match and leads to the throw.
        if ("layout/act_login_0".equals(tag)) {
          return new ActLoginBindingImpl(bindingComponent, view);
        } else {
          // The message names the expected layout and includes the received tag, so a mismatch
          // between the view and the requested layout id shows what the view actually carried.
          throw new IllegalArgumentException("The tag for act_login is invalid. Received: " + tag);
        }
      }
      case 2: {
        if ("layout/act_main_0".equals(tag)) {
          return new ActMainBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
      }
      case 3: {
        if ("layout/activity_mine_0".equals(tag)) {
          return new ActivityMineBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for activity_mine is invalid. Received: " + tag);
        }
      }
      case 4: {
        if ("layout/frag_about_0".equals(tag)) {
          return new FragAboutBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_about is invalid. Received: " + tag);
        }
      }
      case 5: {
        if ("layout/frag_change_pwd_0".equals(tag)) {
          return new FragChangePwdBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_change_pwd is invalid. Received: " + tag);
        }
      }
      case 6: {
        if ("layout/frag_cloud_data_0".equals(tag)) {
          return new FragCloudDataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_cloud_data is invalid. Received: " + tag);
        }
      }
      case 7: {
        if ("layout/frag_coiled_point_0".equals(tag)) {
          return new FragCoiledPointBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_coiled_point is invalid. Received: " + tag);
        }
      }
      case 8: {
        if ("layout/frag_collect_fz_0".equals(tag)) {
          return new FragCollectFzBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collect_fz is invalid. Received: " + tag);
        }
      }
      case 9: {
        if ("layout/frag_collect_object_0".equals(tag)) {
          return new FragCollectObjectBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collect_object is invalid. Received: " + tag);
        }
      }
      case 10: {
        if ("layout/frag_collect_type_0".equals(tag)) {
          return new FragCollectTypeBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collect_type is invalid. Received: " + tag);
        }
      }
      case 11: {
        if ("layout/frag_collectdata_0".equals(tag)) {
          return new FragCollectdataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collectdata is invalid. Received: " + tag);
        }
      }
      case 12: {
        if ("layout/frag_collectmydata_0".equals(tag)) {
          return new FragCollectmydataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collectmydata is invalid. Received: " + tag);
        }
      }
      case 13: {
        if ("layout/frag_collectmydata_fq_0".equals(tag)) {
          return new FragCollectmydataFqBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collectmydata_fq is invalid. Received: " + tag);
        }
      }
      case 14: {
        if ("layout/frag_collectstyleset_0".equals(tag)) {
          return new FragCollectstylesetBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_collectstyleset is invalid. Received: " + tag);
        }
      }
      case 15: {
        if ("layout/frag_couponlist_0".equals(tag)) {
          return new FragCouponlistBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_couponlist is invalid. Received: " + tag);
        }
      }
      case 16: {
        if ("layout/frag_couponlist_tg_0".equals(tag)) {
          return new FragCouponlistTgBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_couponlist_tg is invalid. Received: " + tag);
        }
      }
      case 17: {
        if ("layout/frag_hallcartlist_0".equals(tag)) {
          return new FragHallcartlistBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_hallcartlist is invalid. Received: " + tag);
        }
      }
      case 18: {
        if ("layout/frag_history_data_0".equals(tag)) {
          return new FragHistoryDataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_history_data is invalid. Received: " + tag);
        }
      }
      case 19: {
        if ("layout/frag_home_0".equals(tag)) {
          return new FragHomeBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_home is invalid. Received: " + tag);
        }
      }
      case 20: {
        if ("layout/frag_layer_0".equals(tag)) {
          return new FragLayerBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_layer is invalid. Received: " + tag);
        }
      }
      case 21: {
        if ("layout/frag_local_data_0".equals(tag)) {
          return new FragLocalDataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_local_data is invalid. Received: " + tag);
        }
      }
      case 22: {
        if ("layout/frag_local_set_0".equals(tag)) {
          return new FragLocalSetBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_local_set is invalid. Received: " + tag);
        }
      }
      case 23: {
        if ("layout/frag_locate_add_0".equals(tag)) {
          return new FragLocateAddBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_locate_add is invalid. Received: " + tag);
        }
      }
      case 24: {
        if ("layout/frag_locate_re_0".equals(tag)) {
          return new FragLocateReBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_locate_re is invalid. Received: " + tag);
        }
      }
      case 25: {
        if ("layout/frag_location_0".equals(tag)) {
          return new FragLocationBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_location is invalid. Received: " + tag);
        }
      }
      case 26: {
        if ("layout/frag_mine_0".equals(tag)) {
          return new FragMineBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_mine is invalid. Received: " + tag);
        }
      }
      case 27: {
        if ("layout/frag_order_0".equals(tag)) {
          return new FragOrderBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_order is invalid. Received: " + tag);
        }
      }
      // Digits in a layout name stay in the binding class name, so frag_order_list2 maps to
      // FragOrderList2BindingImpl; item_text_80 and ItemText80BindingImpl follow the same rule in
      // the second range.
      case 28: {
        if ("layout/frag_order_list2_0".equals(tag)) {
          return new FragOrderList2BindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_order_list2 is invalid. Received: " + tag);
        }
      }
      case 29: {
        if ("layout/frag_orderdetail_0".equals(tag)) {
          return new FragOrderdetailBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_orderdetail is invalid. Received: " + tag);
        }
      }
      case 30: {
        if ("layout/frag_orderdetail_home_0".equals(tag)) {
          return new FragOrderdetailHomeBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_orderdetail_home is invalid. Received: " + tag);
        }
      }
      case 31: {
        if ("layout/frag_orderdetail_list_0".equals(tag)) {
          return new FragOrderdetailListBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_orderdetail_list is invalid. Received: " + tag);
        }
      }
      case 32: {
        if ("layout/frag_ordersettle_0".equals(tag)) {
          return new FragOrdersettleBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_ordersettle is invalid. Received: " + tag);
        }
      }
      case 33: {
        if ("layout/frag_point_collect_0".equals(tag)) {
          return new FragPointCollectBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_point_collect is invalid. Received: " + tag);
        }
      }
      case 34: {
        if ("layout/frag_point_collect_coiled_0".equals(tag)) {
          return new FragPointCollectCoiledBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_point_collect_coiled is invalid. Received: " + tag);
        }
      }
      case 35: {
        if ("layout/frag_productlistfrag_0".equals(tag)) {
          return new FragProductlistfragBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_productlistfrag is invalid. Received: " + tag);
        }
      }
      case 36: {
        if ("layout/frag_researchers_track_0".equals(tag)) {
          return new FragResearchersTrackBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_researchers_track is invalid. Received: " + tag);
        }
      }
      case 37: {
        if ("layout/frag_reset_pwd_0".equals(tag)) {
          return new FragResetPwdBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_reset_pwd is invalid. Received: " + tag);
        }
      }
      case 38: {
        if ("layout/frag_scanplate_0".equals(tag)) {
          return new FragScanplateBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_scanplate is invalid. Received: " + tag);
        }
      }
      case 39: {
        if ("layout/frag_search_data_0".equals(tag)) {
          return new FragSearchDataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_search_data is invalid. Received: " + tag);
        }
      }
      case 40: {
        if ("layout/frag_store_0".equals(tag)) {
          return new FragStoreBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_store is invalid. Received: " + tag);
        }
      }
      case 41: {
        if ("layout/frag_text_login_0".equals(tag)) {
          return new FragTextLoginBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for frag_text_login is invalid. Received: " + tag);
        }
      }
      // From index 42 on, the cases build bindings for the item_ layouts. The tag check and
      // construction are the same as in the cases above; only the expected string and the class
      // differ.
      case 42: {
        if ("layout/item_check_ui_0".equals(tag)) {
          return new ItemCheckUiBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_check_ui is invalid. Received: " + tag);
        }
      }
      case 43: {
        if ("layout/item_collect_record_0".equals(tag)) {
          return new ItemCollectRecordBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_collect_record is invalid. Received: " + tag);
        }
      }
      case 44: {
        if ("layout/item_collectdata_0".equals(tag)) {
          return new ItemCollectdataBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_collectdata is invalid. Received: " + tag);
        }
      }
      case 45: {
        if ("layout/item_locate_add_0".equals(tag)) {
          return new ItemLocateAddBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_locate_add is invalid. Received: " + tag);
        }
      }
      case 46: {
        if ("layout/item_main_tab_0".equals(tag)) {
          return new ItemMainTabBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_main_tab is invalid. Received: " + tag);
        }
      }
      case 47: {
        if ("layout/item_main_top_0".equals(tag)) {
          return new ItemMainTopBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_main_top is invalid. Received: " + tag);
        }
      }
      case 48: {
        if ("layout/item_order_coupon_0".equals(tag)) {
          return new ItemOrderCouponBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_order_coupon is invalid. Received: " + tag);
        }
      }
      case 49: {
        if ("layout/item_order_coupon2_0".equals(tag)) {
          return new ItemOrderCoupon2BindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_order_coupon2 is invalid. Received: " + tag);
        }
      }
      case 50: {
        if ("layout/item_order_coupon3_0".equals(tag)) {
          return new ItemOrderCoupon3BindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_order_coupon3 is invalid. Received: " + tag);
        }
      }
    }
    // Every index from 1 to 50 has a case that returns or throws, so null comes back here only for
    // an index outside that range.
    return null;
  }

  /**
   * Same pattern as bindingForFirstRange, for indexes 51 to 76. getDataBinder calls it when (index
   * - 1) / 50 equals 1. Splitting the cases over two methods keeps each switch to at most 50
   * cases.
   */
  private final ViewDataBinding bindingForSecondRange(DataBindingComponent bindingComponent,
      View view, int localizedLayoutId, Object tag) {
    switch (localizedLayoutId) {
      // Example: item_order_detail has index 51 and needs the tag "layout/item_order_detail_0" on
      // its root view, or the IllegalArgumentException below is thrown.
      case 51: {
        if ("layout/item_order_detail_0".equals(tag)) {
          return new ItemOrderDetailBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_order_detail is invalid. Received: " + tag);
        }
      }
      case 52: {
        if ("layout/item_order_settle_0".equals(tag)) {
          return new ItemOrderSettleBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_order_settle is invalid. Received: " + tag);
        }
      }
      case 53: {
        if ("layout/item_orderlist_0".equals(tag)) {
          return new ItemOrderlistBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_orderlist is invalid. Received: " + tag);
        }
      }
      case 54: {
        if ("layout/item_pay_style_0".equals(tag)) {
          return new ItemPayStyleBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_pay_style is invalid. Received: " + tag);
        }
      }
      case 55: {
        if ("layout/item_picture_0".equals(tag)) {
          return new ItemPictureBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
      }
      case 56: {
        if ("layout/item_points_0".equals(tag)) {
          return new ItemPointsBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_points is invalid. Received: " + tag);
        }
      }
      case 57: {
        if ("layout/item_popup_site_0".equals(tag)) {
          return new ItemPopupSiteBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_popup_site is invalid. Received: " + tag);
        }
      }
      case 58: {
        if ("layout/item_product_0".equals(tag)) {
          return new ItemProductBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_product is invalid. Received: " + tag);
        }
      }
      case 59: {
        if ("layout/item_queue_0".equals(tag)) {
          return new ItemQueueBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_queue is invalid. Received: " + tag);
        }
      }
      case 60: {
        if ("layout/item_scan_plate_0".equals(tag)) {
          return new ItemScanPlateBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_scan_plate is invalid. Received: " + tag);
        }
      }
      case 61: {
        if ("layout/item_seat_0".equals(tag)) {
          return new ItemSeatBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_seat is invalid. Received: " + tag);
        }
      }
      case 62: {
        if ("layout/item_table_0".equals(tag)) {
          return new ItemTableBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_table is invalid. Received: " + tag);
        }
      }
      case 63: {
        if ("layout/item_text_80_0".equals(tag)) {
          return new ItemText80BindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_text_80 is invalid. Received: " + tag);
        }
      }
      case 64: {
        if ("layout/item_tobedeal_0".equals(tag)) {
          return new ItemTobedealBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_tobedeal is invalid. Received: " + tag);
        }
      }
      case 65: {
        if ("layout/item_today_collect_0".equals(tag)) {
          return new ItemTodayCollectBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_today_collect is invalid. Received: " + tag);
        }
      }
      case 66: {
        if ("layout/item_type_0".equals(tag)) {
          return new ItemTypeBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_type is invalid. Received: " + tag);
        }
      }
      case 67: {
        if ("layout/item_type2_0".equals(tag)) {
          return new ItemType2BindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for item_type2 is invalid. Received: " + tag);
        }
      }
      // Indexes 68 to 75 cover the popup_ layouts. As in every case, the view passed in is handed
      // to the constructor as is.
      case 68: {
        if ("layout/popup_hallcart_0".equals(tag)) {
          return new PopupHallcartBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_hallcart is invalid. Received: " + tag);
        }
      }
      case 69: {
        if ("layout/popup_map_0".equals(tag)) {
          return new PopupMapBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_map is invalid. Received: " + tag);
        }
      }
      case 70: {
        if ("layout/popup_num_0".equals(tag)) {
          return new PopupNumBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_num is invalid. Received: " + tag);
        }
      }
      case 71: {
        if ("layout/popup_pay_0".equals(tag)) {
          return new PopupPayBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_pay is invalid. Received: " + tag);
        }
      }
      case 72: {
        if ("layout/popup_pay_de_0".equals(tag)) {
          return new PopupPayDeBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_pay_de is invalid. Received: " + tag);
        }
      }
      case 73: {
        if ("layout/popup_pay_xj_0".equals(tag)) {
          return new PopupPayXjBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_pay_xj is invalid. Received: " + tag);
        }
      }
      case 74: {
        if ("layout/popup_settleremark_0".equals(tag)) {
          return new PopupSettleremarkBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_settleremark is invalid. Received: " + tag);
        }
      }
      case 75: {
        if ("layout/popup_site_0".equals(tag)) {
          return new PopupSiteBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for popup_site is invalid. Received: " + tag);
        }
      }
      // The last case: refreshable_rv has index 76, which (76 - 1) / 50 = 1 routes here.
      case 76: {
        if ("layout/refreshable_rv_0".equals(tag)) {
          return new RefreshableRvBindingImpl(bindingComponent, view);
        } else {
          throw new IllegalArgumentException("The tag for refreshable_rv is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for indexes outside 51 to 76, since each case in between returns or throws.
    return null;
  }

  /**
   * Resolves a binding in three steps: index lookup, tag presence check, then range dispatch.
   * Unknown layout ids return null before the tag is read, so views from layouts this mapper does
   * not list never need a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An id missing from layoutIndexes gives 0, which fails the test below and falls through to
    // return null.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    // Every value put into layoutIndexes lies between 1 and 76, so any listed layout passes this
    // test.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A listed layout whose root has no tag cannot be matched to a tag string. It fails here
      // with a RuntimeException before reaching the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division picks the range: indexes 1–50 give 0 and 51–76 give 1. For example,
      // frag_home is 19, so (19 - 1) / 50 = 0, and popup_pay is 71, so (71 - 1) / 50 = 1. Any
      // other quotient would fall out of the switch and return null, but no index in the table
      // produces one.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return bindingForFirstRange(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return bindingForSecondRange(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // null here means this mapper has no entry for layoutId.
    return null;
  }

  /**
   * Reverse of the index table: takes a root tag string and returns its R.layout id, or 0 when the
   * tag is null or unknown. For example, "layout/popup_map_0" returns R.layout.popup_map, while
   * the bare "popup_map" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here gives a null tag the same 0 as an unknown one without touching LayoutTagMap,
    // so that holder class is not initialized for a null tag.
    if (tag == null) {
      return 0;
    }
    // The first access here initializes LayoutTagMap and fills its 76 entries, once for the life
    // of the class.
    final Integer tmpVal = LayoutTagMap.tagToLayoutId.get(tag);
    // The null check must come before unboxing; unboxing the null Integer of an absent tag would
    // throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Variant for a layout whose content has several root views. It checks the array and the first
   * view's tag as the single-view overload does, but its dispatch switch has no cases, so it
   * returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the other views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so every quotient falls through to the null return below.
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }

  /**
   * Maps a numeric id to its name in BrIdNames: 0 gives "_all", 1 gives "builder", and any other
   * id gives null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brIdStrings.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list with fresh mapper instances on each call: one from the androidx data
   * binding base adapters package and one from com.liuwq.base. Keeping or changing a returned list
   * does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.liuwq.base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. Its static initializer runs on the first access to
   * brIdStrings, so the table is only built when convertBrIdToString is first called.
   */
  private static class BrIdNames {
    /**
     * Ids are the keys; only 0 and 1 are present.
     */
    static final SparseArray<String> brIdStrings = new SparseArray<String>(2);
    static {
      brIdStrings.put(0, "_all");
      brIdStrings.put(1, "builder");
    }
  }

  /**
   * Holder for the tag-to-layout table, read only by getLayoutId. Each key is the same string that
   * the matching case in the range methods compares against. A tag accepted there is therefore
   * resolved here, and the other way round.
   */
  private static class LayoutTagMap {
    /**
     * An initial capacity of 76 gives a HashMap table of 128 buckets with a resize threshold of 96
     * at the default load factor, so the 76 puts below do not resize it.
     */
    static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(76);
    static {
      // Entries are in the same order as layoutIndexes. Every key has the form "layout/" + layout
      // name + "_0". The values come from R and must be the same ids used as keys in
      // layoutIndexes.
      tagToLayoutId.put("layout/act_login_0", R.layout.act_login);
      tagToLayoutId.put("layout/act_main_0", R.layout.act_main);
      tagToLayoutId.put("layout/activity_mine_0", R.layout.activity_mine);
      tagToLayoutId.put("layout/frag_about_0", R.layout.frag_about);
      tagToLayoutId.put("layout/frag_change_pwd_0", R.layout.frag_change_pwd);
      tagToLayoutId.put("layout/frag_cloud_data_0", R.layout.frag_cloud_data);
      tagToLayoutId.put("layout/frag_coiled_point_0", R.layout.frag_coiled_point);
      tagToLayoutId.put("layout/frag_collect_fz_0", R.layout.frag_collect_fz);
      tagToLayoutId.put("layout/frag_collect_object_0", R.layout.frag_collect_object);
      tagToLayoutId.put("layout/frag_collect_type_0", R.layout.frag_collect_type);
      tagToLayoutId.put("layout/frag_collectdata_0", R.layout.frag_collectdata);
      tagToLayoutId.put("layout/frag_collectmydata_0", R.layout.frag_collectmydata);
      tagToLayoutId.put("layout/frag_collectmydata_fq_0", R.layout.frag_collectmydata_fq);
      tagToLayoutId.put("layout/frag_collectstyleset_0", R.layout.frag_collectstyleset);
      tagToLayoutId.put("layout/frag_couponlist_0", R.layout.frag_couponlist);
      tagToLayoutId.put("layout/frag_couponlist_tg_0", R.layout.frag_couponlist_tg);
      tagToLayoutId.put("layout/frag_hallcartlist_0", R.layout.frag_hallcartlist);
      tagToLayoutId.put("layout/frag_history_data_0", R.layout.frag_history_data);
      tagToLayoutId.put("layout/frag_home_0", R.layout.frag_home);
      tagToLayoutId.put("layout/frag_layer_0", R.layout.frag_layer);
      tagToLayoutId.put("layout/frag_local_data_0", R.layout.frag_local_data);
      tagToLayoutId.put("layout/frag_local_set_0", R.layout.frag_local_set);
      tagToLayoutId.put("layout/frag_locate_add_0", R.layout.frag_locate_add);
      tagToLayoutId.put("layout/frag_locate_re_0", R.layout.frag_locate_re);
      tagToLayoutId.put("layout/frag_location_0", R.layout.frag_location);
      tagToLayoutId.put("layout/frag_mine_0", R.layout.frag_mine);
      tagToLayoutId.put("layout/frag_order_0", R.layout.frag_order);
      tagToLayoutId.put("layout/frag_order_list2_0", R.layout.frag_order_list2);
      tagToLayoutId.put("layout/frag_orderdetail_0", R.layout.frag_orderdetail);
      tagToLayoutId.put("layout/frag_orderdetail_home_0", R.layout.frag_orderdetail_home);
      tagToLayoutId.put("layout/frag_orderdetail_list_0", R.layout.frag_orderdetail_list);
      tagToLayoutId.put("layout/frag_ordersettle_0", R.layout.frag_ordersettle);
      tagToLayoutId.put("layout/frag_point_collect_0", R.layout.frag_point_collect);
      tagToLayoutId.put("layout/frag_point_collect_coiled_0", R.layout.frag_point_collect_coiled);
      tagToLayoutId.put("layout/frag_productlistfrag_0", R.layout.frag_productlistfrag);
      tagToLayoutId.put("layout/frag_researchers_track_0", R.layout.frag_researchers_track);
      tagToLayoutId.put("layout/frag_reset_pwd_0", R.layout.frag_reset_pwd);
      tagToLayoutId.put("layout/frag_scanplate_0", R.layout.frag_scanplate);
      tagToLayoutId.put("layout/frag_search_data_0", R.layout.frag_search_data);
      tagToLayoutId.put("layout/frag_store_0", R.layout.frag_store);
      tagToLayoutId.put("layout/frag_text_login_0", R.layout.frag_text_login);
      tagToLayoutId.put("layout/item_check_ui_0", R.layout.item_check_ui);
      tagToLayoutId.put("layout/item_collect_record_0", R.layout.item_collect_record);
      tagToLayoutId.put("layout/item_collectdata_0", R.layout.item_collectdata);
      tagToLayoutId.put("layout/item_locate_add_0", R.layout.item_locate_add);
      tagToLayoutId.put("layout/item_main_tab_0", R.layout.item_main_tab);
      tagToLayoutId.put("layout/item_main_top_0", R.layout.item_main_top);
      tagToLayoutId.put("layout/item_order_coupon_0", R.layout.item_order_coupon);
      tagToLayoutId.put("layout/item_order_coupon2_0", R.layout.item_order_coupon2);
      tagToLayoutId.put("layout/item_order_coupon3_0", R.layout.item_order_coupon3);
      // item_order_detail, index 51 in layoutIndexes, starts the second-range layouts. This map is
      // a single table with no range split, so the boundary does not affect it.
      tagToLayoutId.put("layout/item_order_detail_0", R.layout.item_order_detail);
      tagToLayoutId.put("layout/item_order_settle_0", R.layout.item_order_settle);
      tagToLayoutId.put("layout/item_orderlist_0", R.layout.item_orderlist);
      tagToLayoutId.put("layout/item_pay_style_0", R.layout.item_pay_style);
      tagToLayoutId.put("layout/item_picture_0", R.layout.item_picture);
      tagToLayoutId.put("layout/item_points_0", R.layout.item_points);
      tagToLayoutId.put("layout/item_popup_site_0", R.layout.item_popup_site);
      tagToLayoutId.put("layout/item_product_0", R.layout.item_product);
      tagToLayoutId.put("layout/item_queue_0", R.layout.item_queue);
      tagToLayoutId.put("layout/item_scan_plate_0", R.layout.item_scan_plate);
      tagToLayoutId.put("layout/item_seat_0", R.layout.item_seat);
      tagToLayoutId.put("layout/item_table_0", R.layout.item_table);
      tagToLayoutId.put("layout/item_text_80_0", R.layout.item_text_80);
      tagToLayoutId.put("layout/item_tobedeal_0", R.layout.item_tobedeal);
      tagToLayoutId.put("layout/item_today_collect_0", R.layout.item_today_collect);
      tagToLayoutId.put("layout/item_type_0", R.layout.item_type);
      tagToLayoutId.put("layout/item_type2_0", R.layout.item_type2);
      tagToLayoutId.put("layout/popup_hallcart_0", R.layout.popup_hallcart);
      tagToLayoutId.put("layout/popup_map_0", R.layout.popup_map);
      tagToLayoutId.put("layout/popup_num_0", R.layout.popup_num);
      tagToLayoutId.put("layout/popup_pay_0", R.layout.popup_pay);
      tagToLayoutId.put("layout/popup_pay_de_0", R.layout.popup_pay_de);
      tagToLayoutId.put("layout/popup_pay_xj_0", R.layout.popup_pay_xj);
      tagToLayoutId.put("layout/popup_settleremark_0", R.layout.popup_settleremark);
      tagToLayoutId.put("layout/popup_site_0", R.layout.popup_site);
      // Last of the 76 entries; it must stay in step with index 76 in layoutIndexes and case 76 in
      // bindingForSecondRange.
      tagToLayoutId.put("layout/refreshable_rv_0", R.layout.refreshable_rv);
    }
  }
}
