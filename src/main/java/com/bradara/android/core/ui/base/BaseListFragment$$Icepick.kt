package com.bradara.android.core.ui.base

import icepick.Injector

/**
 * The state injector of [BaseListFragment], in the form Icepick gives each class: the list keeps
 * no @State fields of its own (it saves its scroll state itself), so subclasses' injectors stop
 * here and reach the root injector.
 */
open class `BaseListFragment$$Icepick`<T : BaseListFragment> : Injector.Object<T>()
