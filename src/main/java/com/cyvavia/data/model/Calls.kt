/*
 * Gson model of one page of a paginated call list, holding its items in data along with page
 * counters and the URLs of neighbouring pages.
 */
package com.cyvavia.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so an instance can be built with no arguments. Note that perPage
 * is kept as a String, while the other counters are Int.
 */
data class Calls(

	@field:SerializedName("per_page")
	val perPage: String? = null,

	@field:SerializedName("total")
	val total: Int = 0,

	@field:SerializedName("data")
	val data: List<CallItem>? = null,

	@field:SerializedName("last_page")
	val lastPage: Int = 0,

	@field:SerializedName("next_page_url")
	val nextPageUrl: String? = null,

	@field:SerializedName("from")
	val from: Int = 0,

	@field:SerializedName("to")
	val to: Int = 0,

	@field:SerializedName("prev_page_url")
	val prevPageUrl: String? = null,

	@field:SerializedName("current_page")
	val currentPage: Int = 0
)
