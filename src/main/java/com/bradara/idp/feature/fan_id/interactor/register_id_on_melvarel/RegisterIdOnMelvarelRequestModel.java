/*
 * Holds the single ID to register; an X- prefix marks it anonymous.
 */
package com.bradara.idp.feature.fan_id.interactor.register_id_on_melvarel;

public class RegisterIdOnMelvarelRequestModel {
    public final String gigyaId;

    public RegisterIdOnMelvarelRequestModel(String gigyaId) {
        this.gigyaId = gigyaId;
    }

}
