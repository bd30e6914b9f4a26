package com.app.djartisan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.databinding.ActivityButtonAllBindingImpl;
import com.app.djartisan.databinding.ActivityCheckEmergencyContactBindingImpl;
import com.app.djartisan.databinding.ActivityCompleteResumeBindingImpl;
import com.app.djartisan.databinding.ActivityConfirmationInformationNewBindingImpl;
import com.app.djartisan.databinding.ActivityExpenseBindingImpl;
import com.app.djartisan.databinding.ActivityExportSuccessBindingImpl;
import com.app.djartisan.databinding.ActivityRectifyAppealRecordBindingImpl;
import com.app.djartisan.databinding.ActivitySignInPhotoBindingImpl;
import com.app.djartisan.databinding.ActivityUploadDrawDetailBindingImpl;
import com.app.djartisan.databinding.ActivityUploadDrawNewBindingImpl;
import com.app.djartisan.databinding.ActivityUserinfoExportBindingImpl;
import com.app.djartisan.databinding.ActivityWaterCircuitDiagramDetailBindingImpl;
import com.app.djartisan.databinding.ActivityWaterCircuitDiagramNewBindingImpl;
import com.app.djartisan.databinding.ItemButtonAllBindingImpl;
import com.app.djartisan.databinding.ItemButtonChildBindingImpl;
import com.app.djartisan.databinding.ItemButtonTotalChildBindingImpl;
import com.app.djartisan.databinding.ItemExpense2BindingImpl;
import com.app.djartisan.databinding.ItemExpense3BindingImpl;
import com.app.djartisan.databinding.ItemExpenseBindingImpl;
import com.app.djartisan.databinding.ItemRectifyAppealRecordBindingImpl;
import com.app.djartisan.databinding.ItemWaterCircuitDiagramNodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ID_1 = 1;

  private static final int LAYOUT_ID_2 = 2;

  private static final int LAYOUT_ID_3 = 3;

  private static final int LAYOUT_ID_4 = 4;

  private static final int LAYOUT_ID_5 = 5;

  private static final int LAYOUT_ID_6 = 6;

  private static final int LAYOUT_ID_7 = 7;

  private static final int LAYOUT_ID_8 = 8;

  private static final int LAYOUT_ID_9 = 9;

  private static final int LAYOUT_ID_10 = 10;

  private static final int LAYOUT_ID_11 = 11;

  private static final int LAYOUT_ID_12 = 12;

  private static final int LAYOUT_ID_13 = 13;

  private static final int LAYOUT_ID_14 = 14;

  private static final int LAYOUT_ID_15 = 15;

  private static final int LAYOUT_ID_16 = 16;

  private static final int LAYOUT_ID_17 = 17;

  private static final int LAYOUT_ID_18 = 18;

  private static final int LAYOUT_ID_19 = 19;

  private static final int LAYOUT_ID_20 = 20;

  private static final int LAYOUT_ID_21 = 21;

  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

  static {
    LAYOUT_IDS.put(R.layout.activity_button_all, LAYOUT_ID_1);
    LAYOUT_IDS.put(R.layout.activity_check_emergency_contact, LAYOUT_ID_2);
    LAYOUT_IDS.put(R.layout.activity_complete_resume, LAYOUT_ID_3);
    LAYOUT_IDS.put(R.layout.activity_confirmation_information_new, LAYOUT_ID_4);
    LAYOUT_IDS.put(R.layout.activity_expense, LAYOUT_ID_5);
    LAYOUT_IDS.put(R.layout.activity_export_success, LAYOUT_ID_6);
    LAYOUT_IDS.put(R.layout.activity_rectify_appeal_record, LAYOUT_ID_7);
    LAYOUT_IDS.put(R.layout.activity_sign_in_photo, LAYOUT_ID_8);
    LAYOUT_IDS.put(R.layout.activity_upload_draw_detail, LAYOUT_ID_9);
    LAYOUT_IDS.put(R.layout.activity_upload_draw_new, LAYOUT_ID_10);
    LAYOUT_IDS.put(R.layout.activity_userinfo_export, LAYOUT_ID_11);
    LAYOUT_IDS.put(R.layout.activity_water_circuit_diagram_detail, LAYOUT_ID_12);
    LAYOUT_IDS.put(R.layout.activity_water_circuit_diagram_new, LAYOUT_ID_13);
    LAYOUT_IDS.put(R.layout.item_button_all, LAYOUT_ID_14);
    LAYOUT_IDS.put(R.layout.item_button_child, LAYOUT_ID_15);
    LAYOUT_IDS.put(R.layout.item_button_total_child, LAYOUT_ID_16);
    LAYOUT_IDS.put(R.layout.item_expense, LAYOUT_ID_17);
    LAYOUT_IDS.put(R.layout.item_expense2, LAYOUT_ID_18);
    LAYOUT_IDS.put(R.layout.item_expense3, LAYOUT_ID_19);
    LAYOUT_IDS.put(R.layout.item_rectify_appeal_record, LAYOUT_ID_20);
    LAYOUT_IDS.put(R.layout.item_water_circuit_diagram_node, LAYOUT_ID_21);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    return InnerBrLookup.sKeys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_1: {
          if ("layout/activity_button_all_0".equals(tag)) {
            return new ActivityButtonAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_button_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_2: {
          if ("layout/activity_check_emergency_contact_0".equals(tag)) {
            return new ActivityCheckEmergencyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_emergency_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_3: {
          if ("layout/activity_complete_resume_0".equals(tag)) {
            return new ActivityCompleteResumeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_complete_resume is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_4: {
          if ("layout/activity_confirmation_information_new_0".equals(tag)) {
            return new ActivityConfirmationInformationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_confirmation_information_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_5: {
          if ("layout/activity_expense_0".equals(tag)) {
            return new ActivityExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_6: {
          if ("layout/activity_export_success_0".equals(tag)) {
            return new ActivityExportSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_7: {
          if ("layout/activity_rectify_appeal_record_0".equals(tag)) {
            return new ActivityRectifyAppealRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_rectify_appeal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_8: {
          if ("layout/activity_sign_in_photo_0".equals(tag)) {
            return new ActivitySignInPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_in_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_9: {
          if ("layout/activity_upload_draw_detail_0".equals(tag)) {
            return new ActivityUploadDrawDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_draw_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_10: {
          if ("layout/activity_upload_draw_new_0".equals(tag)) {
            return new ActivityUploadDrawNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upload_draw_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_11: {
          if ("layout/activity_userinfo_export_0".equals(tag)) {
            return new ActivityUserinfoExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_12: {
          if ("layout/activity_water_circuit_diagram_detail_0".equals(tag)) {
            return new ActivityWaterCircuitDiagramDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_circuit_diagram_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_13: {
          if ("layout/activity_water_circuit_diagram_new_0".equals(tag)) {
            return new ActivityWaterCircuitDiagramNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_water_circuit_diagram_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_14: {
          if ("layout/item_button_all_0".equals(tag)) {
            return new ItemButtonAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_all is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_15: {
          if ("layout/item_button_child_0".equals(tag)) {
            return new ItemButtonChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_16: {
          if ("layout/item_button_total_child_0".equals(tag)) {
            return new ItemButtonTotalChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_button_total_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_17: {
          if ("layout/item_expense_0".equals(tag)) {
            return new ItemExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_18: {
          if ("layout/item_expense2_0".equals(tag)) {
            return new ItemExpense2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expense2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_19: {
          if ("layout/item_expense3_0".equals(tag)) {
            return new ItemExpense3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expense3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_20: {
          if ("layout/item_rectify_appeal_record_0".equals(tag)) {
            return new ItemRectifyAppealRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_rectify_appeal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_21: {
          if ("layout/item_water_circuit_diagram_node_0".equals(tag)) {
            return new ItemWaterCircuitDiagramNodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_water_circuit_diagram_node is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasElevator");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_button_all_0", R.layout.activity_button_all);
      sKeys.put("layout/activity_check_emergency_contact_0", R.layout.activity_check_emergency_contact);
      sKeys.put("layout/activity_complete_resume_0", R.layout.activity_complete_resume);
      sKeys.put("layout/activity_confirmation_information_new_0", R.layout.activity_confirmation_information_new);
      sKeys.put("layout/activity_expense_0", R.layout.activity_expense);
      sKeys.put("layout/activity_export_success_0", R.layout.activity_export_success);
      sKeys.put("layout/activity_rectify_appeal_record_0", R.layout.activity_rectify_appeal_record);
      sKeys.put("layout/activity_sign_in_photo_0", R.layout.activity_sign_in_photo);
      sKeys.put("layout/activity_upload_draw_detail_0", R.layout.activity_upload_draw_detail);
      sKeys.put("layout/activity_upload_draw_new_0", R.layout.activity_upload_draw_new);
      sKeys.put("layout/activity_userinfo_export_0", R.layout.activity_userinfo_export);
      sKeys.put("layout/activity_water_circuit_diagram_detail_0", R.layout.activity_water_circuit_diagram_detail);
      sKeys.put("layout/activity_water_circuit_diagram_new_0", R.layout.activity_water_circuit_diagram_new);
      sKeys.put("layout/item_button_all_0", R.layout.item_button_all);
      sKeys.put("layout/item_button_child_0", R.layout.item_button_child);
      sKeys.put("layout/item_button_total_child_0", R.layout.item_button_total_child);
      sKeys.put("layout/item_expense_0", R.layout.item_expense);
      sKeys.put("layout/item_expense2_0", R.layout.item_expense2);
      sKeys.put("layout/item_expense3_0", R.layout.item_expense3);
      sKeys.put("layout/item_rectify_appeal_record_0", R.layout.item_rectify_appeal_record);
      sKeys.put("layout/item_water_circuit_diagram_node_0", R.layout.item_water_circuit_diagram_node);
    }
  }
}
