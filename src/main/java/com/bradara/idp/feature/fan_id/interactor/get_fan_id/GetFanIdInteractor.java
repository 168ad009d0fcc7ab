/*
 * Returns a stable fan ID for the install by reading the USER_IDS preferences, and creates one
 * only when no ID has been stored yet. A newly created ID is written to preferences before
 * registration is attempted. The current call gets the new ID whether or not registration
 * succeeds. Later calls then read the stored ANONYMOUS_ID and do not register again.
 */
package com.bradara.idp.feature.fan_id.interactor.get_fan_id;

import android.content.SharedPreferences;

import com.bradara.idp.AppContextProvider;
import com.bradara.idp.feature.fan_id.interactor.GenerateReconciliationIdInteractor;
import com.bradara.idp.feature.fan_id.interactor.register_id_on_melvarel.RegisterIdOnMelvarelInteractor;
import com.bradara.idp.feature.fan_id.interactor.register_id_on_melvarel.RegisterIdOnMelvarelRequestModel;
import com.bradara.idp.feature.fan_id.repository.UserIdentifierRepository;

import java.util.UUID;

public class GetFanIdInteractor {
    public final UserIdentifierRepository userIdentifierRepository = new UserIdentifierRepository();
    /**
     * Registers only newly created anonymous IDs; stored IDs are returned without contacting it.
     */
    public final RegisterIdOnMelvarelInteractor registerIdOnMelvarelInteractor = new RegisterIdOnMelvarelInteractor();
    public final GenerateReconciliationIdInteractor generateReconciliationIdInteractor = new GenerateReconciliationIdInteractor();

    /**
     * The order of preference: gigyaId > anonymousId > new reconciliationId.
     * A new reconciliationId is saved as anonymousId and registered on Melvarel.
     */
    public final String getFanId() {
        // Mode 0 is Context.MODE_PRIVATE; a missing key yields null, which sends control to the
        // next fallback.
        String gigyaId = AppContextProvider.requireApplication().getSharedPreferences("USER_IDS", 0).getString("GIGYA_ID", null);
        String fanId;
        if (gigyaId != null) {
            fanId = gigyaId;
        } else {
            String anonymousId = AppContextProvider.requireApplication().getSharedPreferences("USER_IDS", 0).getString("ANONYMOUS_ID", null);
            if (anonymousId != null) {
                fanId = anonymousId;
            } else {
                // The X- prefix marks the ID as anonymous; RegisterIdOnMelvarelInteractor checks
                // for it.
                String reconciliationId = "X-" + UUID.randomUUID().toString();
                // apply() queues the write asynchronously, but the in-memory preferences update at
                // once, so an immediate second call already sees the ID.
                SharedPreferences.Editor editor = AppContextProvider.requireApplication().getSharedPreferences("USER_IDS", 0).edit();
                editor.putString("ANONYMOUS_ID", reconciliationId);
                editor.apply();

                // Any exception from register is printed and swallowed, so a failed registration
                // never stops the caller from getting the new ID.
                try {
                    this.registerIdOnMelvarelInteractor.register(new RegisterIdOnMelvarelRequestModel(reconciliationId));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                fanId = reconciliationId;
            }
        }
        return fanId;
    }
}
