/*
 * Turns data-binding layout resource ids and view tags into concrete binding objects for six
 * layouts. getDataBinder first maps a resource id through LAYOUT_IDS to a small local key. It then
 * checks the view's tag against the one expected string before building the matching binding.
 * getLayoutId does the reverse lookup, from tag to resource id, and convertBrIdToString turns
 * binding-variable ids into names. collectDependencies lists mappers from other modules so that
 * lookups this class cannot answer can go to them.
 */
package com.app.djartisan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.djartisan.databinding.ActivityCheckEmergencyContactBindingImpl;
import com.app.djartisan.databinding.ActivityExportSuccessBindingImpl;
import com.app.djartisan.databinding.ActivityUserinfoExportBindingImpl;
import com.app.djartisan.databinding.ItemExpense2BindingImpl;
import com.app.djartisan.databinding.ItemExpense3BindingImpl;
import com.app.djartisan.databinding.ItemExpenseBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_ACTIVITYCHECKEMERGENCYCONTACT = 2;

  private static final int LAYOUT_ACTIVITYEXPORTSUCCESS = 6;

  private static final int LAYOUT_ACTIVITYUSERINFOEXPORT = 11;

  private static final int LAYOUT_ITEMEXPENSE = 17;

  private static final int LAYOUT_ITEMEXPENSE2 = 18;

  private static final int LAYOUT_ITEMEXPENSE3 = 19;

  /**
   * Keyed by resource id. SparseIntArray.get returns 0 for an absent key, so every local key is
   * positive and callers test for a value above 0.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(21);

  static {
    LAYOUT_IDS.put(R.layout.activity_check_emergency_contact, LAYOUT_ACTIVITYCHECKEMERGENCYCONTACT);
    LAYOUT_IDS.put(R.layout.activity_export_success, LAYOUT_ACTIVITYEXPORTSUCCESS);
    LAYOUT_IDS.put(R.layout.activity_userinfo_export, LAYOUT_ACTIVITYUSERINFOEXPORT);
    LAYOUT_IDS.put(R.layout.item_expense, LAYOUT_ITEMEXPENSE);
    LAYOUT_IDS.put(R.layout.item_expense2, LAYOUT_ITEMEXPENSE2);
    LAYOUT_IDS.put(R.layout.item_expense3, LAYOUT_ITEMEXPENSE3);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.drake.brv.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int brId) {
    // SparseArray.get returns null for an id missing from the table, such as 3.
    return InnerBrLookup.sKeys.get(brId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_expense2 gives 18. A layout not in the table gives 0, skips the
    // block and reaches return null.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag names the layout variant that inflated the view, so a view without one cannot be
      // matched and fails here.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its "_0" tag. A known layout with any other tag throws instead of
      // returning null, so the mismatch is not silently ignored.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHECKEMERGENCYCONTACT: {
          if ("layout/activity_check_emergency_contact_0".equals(tag)) {
            return new ActivityCheckEmergencyContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_emergency_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPORTSUCCESS: {
          if ("layout/activity_export_success_0".equals(tag)) {
            return new ActivityExportSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_export_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFOEXPORT: {
          if ("layout/activity_userinfo_export_0".equals(tag)) {
            return new ActivityUserinfoExportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_userinfo_export is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPENSE: {
          if ("layout/item_expense_0".equals(tag)) {
            return new ItemExpenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expense is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPENSE2: {
          if ("layout/item_expense2_0".equals(tag)) {
            return new ItemExpense2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expense2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPENSE3: {
          if ("layout/item_expense3_0".equals(tag)) {
            return new ItemExpense3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expense3 is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller this mapper does not handle the layout id.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null tag without touching the map, the same value used for an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before index 0 is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    // No layout here has a multi-view case. A known layout with a tagged first view still reaches
    // return null, while an untagged first view throws.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class InnerBrLookup {
    /**
     * Ids 0 to 2 map to variable names. The capacity of 3 equals the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "hasElevator");
      sKeys.put(2, "model");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * The keys are exactly the tags that getDataBinder accepts. This keeps tag-to-id lookups in
     * agreement with the checks made when a binding is built.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_check_emergency_contact_0", R.layout.activity_check_emergency_contact);
      sKeys.put("layout/activity_export_success_0", R.layout.activity_export_success);
      sKeys.put("layout/activity_userinfo_export_0", R.layout.activity_userinfo_export);
      sKeys.put("layout/item_expense_0", R.layout.item_expense);
      sKeys.put("layout/item_expense2_0", R.layout.item_expense2);
      sKeys.put("layout/item_expense3_0", R.layout.item_expense3);
    }
  }
}
