/*
 * Renders rows of coin account history. Each row's createdAt string is parsed, treated as UTC and
 * shifted into the device time zone by convertTimeZone, then formatted back with the same pattern.
 * Coin and bonus amounts get a sign chosen from the record type, and each one is hidden unless it
 * is positive.
 */
package com.melrotix.shotshort.profile.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.melrotix.shotshort.common.util.TextStyleUtils
import com.melrotix.shotshort.profile.R
import com.melrotix.shotshort.profile.databinding.ProfileItemCoinDetailLayoutBinding
import com.melrotix.shotshort.profile.model.bean.AccountDetailBean
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

class CoinDetailAdapter : BaseQuickAdapter<AccountDetailBean, BaseDataBindingHolder<ProfileItemCoinDetailLayoutBinding>>(R.layout.profile_item_coin_detail_layout) {

    /**
     * The same formatter parses and formats, so createdAt must match this pattern or parse throws
     * ParseException.
     */
    var dateFormat: SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
    var default: TimeZone? = TimeZone.getDefault()

    override fun convert(holder: BaseDataBindingHolder<ProfileItemCoinDetailLayoutBinding>, item: AccountDetailBean) {
        val binding = holder.dataBinding ?: return
        TextStyleUtils.applyFutura(binding.tvDate)
        TextStyleUtils.applyFutura(binding.tvName)
        TextStyleUtils.applyFutura(binding.tvAmountMoney)
        TextStyleUtils.applyFutura(binding.tvRewardMoney)
        binding.tvName.text = item.memo
        val parse = dateFormat.parse(item.createdAt)
        // 获取UTC时区
        val utcTimeZone = TimeZone.getTimeZone("UTC")
        // Asia/Shanghai is used only if the stored default zone is null.
        val cst = default ?: TimeZone.getTimeZone("Asia/Shanghai")
        val bjTime = convertTimeZone(parse, utcTimeZone, cst)
        val time = dateFormat.format(bjTime)
        val coinStr = context.getString(R.string.profile_coin).lowercase()
        val bonusStr = context.getString(R.string.profile_bonus).lowercase()

        binding.tvDate.text = time
        // Type 10 is shown as income with "+ "; any other type is shown as a spend with "- ".
        val prefix = if (item.type == 10) "+ " else "- "
        val tokens = item.amount
        val awardToken = item.awardAmount
        if (tokens > 0) {
            binding.tvAmountMoney.text = "$prefix $tokens $coinStr"
            binding.tvAmountMoney.visibility = View.VISIBLE
        } else {
            binding.tvAmountMoney.visibility = View.GONE
        }
        if (awardToken > 0) {
            binding.tvRewardMoney.text = "$prefix $awardToken $bonusStr"
            binding.tvRewardMoney.visibility = View.VISIBLE
        } else {
            binding.tvRewardMoney.visibility = View.GONE
        }
    }

    // 转换时区方法
    fun convertTimeZone(date: Date, oldTimeZone: TimeZone, newTimeZone: TimeZone): Date {
        // The offsets are read at the date's own instant, so daylight saving then applies. From
        // UTC (offset 0) to UTC+8 (offset 28,800,000), the result is 8 hours later, so a createdAt
        // of 10:00:00 is shown as 18:00:00.
        val oldOffset = oldTimeZone.getOffset(date.time)
        val newOffset = newTimeZone.getOffset(date.time)
        return Date(date.time - (oldOffset - newOffset))
    }
}
