package com.bradara.feature.common.components.lazylist
