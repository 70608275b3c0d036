/*
 * Each row is display-ready. Amount and time arrive as strings, so this class does no formatting
 * or parsing.
 */
package fendatra.com.networklibrary.entity;

import java.util.List;

/**
 * Payload of getInComeAndPayment: total count and one page of entries.
 */
public class InComeTodayListBean {

    /**
     * The total number of entries, not the size of incomeExpensesViews. If fewer rows than this
     * have been loaded, more pages remain.
     */
    private int count;
    /**
     * Holds only the rows of the current page; it is null if the response has no list.
     */
    private List<IncomeExpensesViewsBean> incomeExpensesViews;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<IncomeExpensesViewsBean> getIncomeExpensesViews() {
        return incomeExpensesViews;
    }

    public void setIncomeExpensesViews(List<IncomeExpensesViewsBean> incomeExpensesViews) {
        this.incomeExpensesViews = incomeExpensesViews;
    }

    /**
     * incomeAmount and createTimeStr are strings as received, so a caller either shows them as
     * they are or parses them itself.
     */
    public static class IncomeExpensesViewsBean {

        private String title;
        private String nickName;
        private String incomeAmount;
        private String createTimeStr;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getIncomeAmount() {
            return incomeAmount;
        }

        public void setIncomeAmount(String incomeAmount) {
            this.incomeAmount = incomeAmount;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
