// Stand-in for StateLayout (com.drake.statelayout, not served here): the states it shows.
package com.drake.statelayout

enum class Status { LOADING, EMPTY, ERROR, CONTENT }
