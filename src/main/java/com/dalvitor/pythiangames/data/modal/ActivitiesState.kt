/*
 * Closed set of activity-loading states, so a when over them needs no else branch.
 */
package com.dalvitor.pythiangames.data.modal

sealed class ActivitiesState {
    /**
     * Loading carries no data, so one shared object serves every use.
     */
    object Loading : ActivitiesState()
    data class Success(val data: List<MarathonItem>?) : ActivitiesState()
    data class Error(val message: String) : ActivitiesState()
    data class NoData(val message: String) : ActivitiesState()

}
