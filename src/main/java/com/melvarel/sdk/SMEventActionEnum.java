package com.melvarel.sdk;

/**
 * Action of an SMEvent; its name is sent to the web service as the event's "Action".
 */
public enum SMEventActionEnum {
    SetInfo,
    UserRegistration,
    UserUnregistration,
    UserLogin,
    UserLogout,
    UserCustomEvent,
    ClickButton,
    ClickButtonCancel,
    MediaEvent,
    PushOpened,
    PushReceived,
    RegionOnEnter,
    RegionOnLeave,
    RegionIntersectionEnter,
    RegionIntersectionExit,
    TriggerExecutionRequest,
    InAppOptOut
}
