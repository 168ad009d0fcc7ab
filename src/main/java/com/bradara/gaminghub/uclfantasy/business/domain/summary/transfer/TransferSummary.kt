package com.bradara.gaminghub.uclfantasy.business.domain.summary.transfer

/** The transfer summary of a team, as the gameplay service returns it. */
class TransferSummary
