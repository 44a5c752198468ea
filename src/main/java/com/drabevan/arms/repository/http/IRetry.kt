package com.drabevan.arms.repository.http

/**
 * Something that can repeat its last failed request.
 */
interface IRetry {
    fun retry()
}
