/*
 * Serves as this module's data binding mapper, but its layout tables start empty, so it maps no
 * layouts itself and instead lists four other mappers as dependencies that cover other modules'
 * layouts.
 */
package com.bradara.android.core.history;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * The table starts empty, and SparseIntArray.get returns 0 for a missing key, so an
     * unregistered layout id makes both getDataBinder methods return null.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        public static final HashMap layoutIdsByName = new HashMap(0);
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only 0 maps to "_all"; unknown ids return null.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List collectDependencies() {
        // The initial capacity of four matches the four mappers added below.
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.core.component.ui.DataBinderMapperImpl());
        arrayList.add(new com.bradara.android.videoplayer.DataBinderMapperImpl());
        return arrayList;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int i) {
        int i2 = INTERNAL_LAYOUT_ID_LOOKUP.get(i);
        // Only a registered layout whose root has no tag throws; a tagged root still yields null
        // here, because no binding classes are created in this class.
        if (i2 <= 0 || view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View[] viewArr, int i) {
        // An empty array returns null before viewArr[0] is read, which avoids an index error.
        if (viewArr.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(i) <= 0 || viewArr[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String str) {
        Integer num;
        // A null or unknown name gives 0, the same value the empty layout table yields for any
        // lookup.
        if (str == null || (num = (Integer) InnerLayoutIdLookup.layoutIdsByName.get(str)) == null) {
            return 0;
        }
        return num.intValue();
    }
}
