// Stand-in for BRV's data-binding mapper (BRV is not served here): BRV binds no layouts of its own.
package com.drake.brv;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
