// Stand-in for RxHttp's download Progress: RxHttp is not served by any registry here.
package rxhttp.wrapper.entity

/** Download progress: percentage, bytes so far, and total bytes (-1 when unknown). */
class Progress(val progress: Int, val currentSize: Long, val totalSize: Long)
