package com.bradara.feature.pollgames.ui
