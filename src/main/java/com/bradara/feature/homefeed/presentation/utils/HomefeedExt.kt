package com.bradara.feature.homefeed.presentation.utils
