/*
 * Callers first call getShareUrl, which delivers the link through the callback instead of
 * returning it. They then pass that link, a PageInfo and a FragmentManager to showShareDialog.
 */
package com.melrotix.shotshort.common.contract

import androidx.fragment.app.FragmentManager
import com.melrotix.shotshort.common.bean.PageInfo

/**
 * Router service that shares a link: fetches the share link of a drama episode ("0", "0" for the
 * app itself) and shows the share dialog for it. Looked up with TheRouter.get; while no module
 * provides it, callers get null and share nothing.
 */
interface IShowShareDialogService {
    fun getShareUrl(bookId: String, chapterId: String, callback: (String) -> Unit)

    fun showShareDialog(fragmentManager: FragmentManager, url: String, pageInfo: PageInfo)
}
