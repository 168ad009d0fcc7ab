/*
 * Response handler that completes a profile merge once a JWT is available. The two IDs are fixed
 * at construction. When a token arrives, they are forwarded with it to MergeProfilesRepository,
 * which sends the request. If no token can be obtained, the failure is only logged and no merge
 * request is sent.
 */
package com.bradara.idp.feature.fan_id.interactor.merge_profiles;

import android.util.Log;

import com.gigya.android.sdk.network.GigyaError;
import com.bradara.idp.IdpResponseHandler;
import com.bradara.idp.feature.fan_id.repository.MergeProfilesRepository;

public class MergeProfilesWithJWTokenCallback extends IdpResponseHandler<String> {
    /**
     * Sent as the reconciliationId query parameter of the merge request.
     */
    public final String reconciliationId;

    /**
     * Sent as the cdcId query parameter of the merge request.
     */
    public final String cdcId;

    public final MergeProfilesRepository mergeProfilesRepository = new MergeProfilesRepository();

    @Override
    public final void onFailure(GigyaError error) {
        String tag = MergeProfilesWithJWTokenCallback.class.getCanonicalName();
        Log.e(tag, "Error: can't get a JWT to call Selliblue merger");
    }

    @Override
    public final void onSuccess(String jwt) {
        // Static call that enqueues the HTTP request and returns before the merge completes.
        MergeProfilesRepository.sendMergeRequest(this.reconciliationId, this.cdcId, jwt);
    }

    public MergeProfilesWithJWTokenCallback(String reconciliationId, String cdcId) {
        this.reconciliationId = reconciliationId;
        this.cdcId = cdcId;
    }
}
