/*
 * Supplies the Idp object by returning Idp's shared instance on each get call, so every injection
 * point receives whatever getSharedInstance hands back.
 */
package com.bradara.android.core.hiltmodules

import com.bradara.idp.Idp
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
class `IdpModule_ProvideIdpServiceFactory` : Factory<Idp> {
    override fun `get`(): Idp {
        val idp = Idp.getSharedInstance()

        return idp
    }

    class InstanceHolder
}
