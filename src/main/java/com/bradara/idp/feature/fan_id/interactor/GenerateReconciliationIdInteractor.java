/*
 * Empty class; GetFanIdInteractor creates one but calls nothing on it.
 */
package com.bradara.idp.feature.fan_id.interactor;

public class GenerateReconciliationIdInteractor {
}
