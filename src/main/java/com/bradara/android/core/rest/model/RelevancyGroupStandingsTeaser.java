/*
 * Feed teaser that carries a relevancy group for a standings card, with an optional view model
 * attached at runtime.
 */
package com.bradara.android.core.rest.model;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bradara.android.core.api.validation.Validatable;
import com.bradara.android.core.api.validation.Validator;
import com.bradara.android.core.component.ui.card.standings.GroupStandingsViewModel;
import com.bradara.android.core.rest.model.feeditem.BaseTeaser;
import com.bradara.android.core.rest.model.group.RelevancyGroupTeaser;

import org.parceler.Parcel;

@Parcel
public class RelevancyGroupStandingsTeaser extends BaseTeaser implements Validatable {

    public RelevancyGroupTeaser group;

    /**
     * The field is transient and Round-trip parceling writes only group, competitionId and id, so
     * after unparcelling this is null until setViewModel is called again.
     */
    @Nullable
    private transient GroupStandingsViewModel viewModel;

    @NonNull
    public String getGroupId() {
        // group is dereferenced without a check, so callers should rely on isValid first.
        return group.getId();
    }

    @Nullable
    public GroupStandingsViewModel getViewModel() {
        return viewModel;
    }

    @CallSuper
    @Override
    public boolean isValid() {
        // Validity depends only on the group; the BaseTeaser fields are not checked here.
        return Validator.isValid(group);
    }

    public void setViewModel(@Nullable GroupStandingsViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
