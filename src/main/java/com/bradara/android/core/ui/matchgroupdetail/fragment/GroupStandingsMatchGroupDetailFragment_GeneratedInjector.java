/*
 * Declares the fragment-component entry point for GroupStandingsMatchGroupDetailFragment. Its one
 * method takes the fragment and fills the members marked for injection from the component it is
 * installed in.
 */
package com.bradara.android.core.ui.matchgroupdetail.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = GroupStandingsMatchGroupDetailFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface GroupStandingsMatchGroupDetailFragment_GeneratedInjector {
    void injectGroupStandingsMatchGroupDetailFragment(GroupStandingsMatchGroupDetailFragment groupStandingsMatchGroupDetailFragment);
}
