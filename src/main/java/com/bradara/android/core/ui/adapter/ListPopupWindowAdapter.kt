package com.bradara.android.core.ui.adapter

import android.widget.BaseAdapter

/**
 * The rows of a ListPopupWindow (a drop-down menu anchored to a view); subclasses give the rows.
 */
abstract class ListPopupWindowAdapter : BaseAdapter()
