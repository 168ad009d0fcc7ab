package com.bradara.android.core
