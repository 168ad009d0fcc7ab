/*
 * A marker interface without members, deprecated with an empty message.
 */
package com.bradara.feature.core.configuration

@Deprecated("")
interface IUefaCoreConfiguration
