package com.melrotix.shotshort.common.contract

import com.melrotix.shotshort.common.database.entity.WatchRecordBean

/**
 * 定义了观看记录相关的服务方法
 *
 * 该接口定义了观看记录相关的服务方法，包括：
 * - 获取最后观看记录
 * - 清除观看记录
 */
interface IWatchRecordService
{
    /**
     * 获取最后观看记录
     * @return [WatchRecordBean] 最后观看记录
     */
    fun getLastWatchRecord(): WatchRecordBean?


    /**
     * 清除观看记录
     */
    fun clearWatchRecord()

}
