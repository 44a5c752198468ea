/*
 * Static helpers for resource-history records and their display. They compute min, max and average
 * over records whose value is parsed as a long, build ranking text from a sleep score, convert
 * time spans to hours or percentages, give a one-character weekday label, thin long series for
 * charts, and read a cached list back from shared preferences. The methods share no fields, so
 * each can be called alone in any order.
 */
package com.drabevan.control.sylera;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.drabevan.control.sylera.http.result.QueryResourceHistoryResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class IotUtils {

    /**
     * 获取最大值
     */
    public static long getMaxValue(List<QueryResourceHistoryResult.DataDTO> list) {
        // Starting at Long.MIN_VALUE lets any parsed value replace it, so an empty list returns
        // Long.MIN_VALUE itself; a non-numeric value throws NumberFormatException.
        long max = Long.MIN_VALUE;
        for (QueryResourceHistoryResult.DataDTO dataDTO : list) {
            if (Long.parseLong(dataDTO.value) > max) {
                max = Long.parseLong(dataDTO.value);
            }
        }
        return max;
    }

    /**
     * 获取最小值
     */
    public static long getMinValue(List<QueryResourceHistoryResult.DataDTO> list) {
        // Mirrors getMaxValue, so an empty list returns Long.MAX_VALUE.
        long min = Long.MAX_VALUE;
        for (QueryResourceHistoryResult.DataDTO dataDTO : list) {
            if (Long.parseLong(dataDTO.value) < min) {
                min = Long.parseLong(dataDTO.value);
            }
        }
        return min;
    }

    public static long getAverage(List<QueryResourceHistoryResult.DataDTO> list) {
        long sum = 0;
        // Null or empty input returns 0 instead of dividing by zero.
        if (list == null || list.isEmpty()) {
            return sum;
        }
        for (QueryResourceHistoryResult.DataDTO dataDTO : list) {
            sum += Long.parseLong(dataDTO.value);
        }
        // Integer division truncates, so values 3 and 4 sum to 7 and average to 3.
        return sum / list.size();
    }

    public static String getSleepDesc(long sleep) {
        // A score of 90 or more reports 99%, 70 to 89 adds 10 (75 gives 85%), 40 to 69 subtracts
        // 10 (65 gives 55%), and below 40 reports 5%.
        if (sleep >= 90) {
            return "超过了99%的用户";
        } else if (sleep >= 70 && sleep < 90) {
            return "超过了" + (sleep + 10) + "%的用户";
        } else if (sleep >= 60 && sleep < 70) {
            return "超过了" + (sleep - 10) + "%的用户";
        } else if (sleep >= 40 && sleep < 60) {
            return "超过了" + (sleep - 10) + "%的用户";
        } else if (sleep < 40) {
            return "超过了5%的用户";
        } else if (sleep <= 0) {
            return "超过了5%的用户";
        } else {
            return "超过了99%的用户";
        }
    }

    public static String convertTimestampToHours(long timestamp) {
        // The first division is integer division, so leftover milliseconds are dropped; 5,400,000
        // ms becomes 5400 s and then "1.5小时".
        double hours = timestamp / 1000 / 3600D;
        return String.format("%.1f小时", hours);
    }

    public static int calculatePercentageOfDay(long startTime, long now) {
        // Both arguments are epoch milliseconds, and the elapsed span is measured against one
        // 86,400,000 ms day.
        long timeDifference = now - startTime;
        if (timeDifference < 0) {
            return 0; // 返回0%或者其他逻辑处理
        }
        if (timeDifference >= 24 * 60 * 60 * 1000L) {
            return 100;
        }
        // The percentage is floored, so 43,200,000 ms gives 50 and one millisecond short of a full
        // day gives 99.
        double percentage = (double) (timeDifference * 100) / (24 * 60 * 60 * 1000);
        return (int) Math.floor(percentage);
    }

    public static int calculatePercentageNum(long num1, long num2) {
        if (num2 == 0) {
            return 0;
        }
        double percentage = (double) (num1) / num2 * 100;
        // Rounds to the nearest whole percent, so 1 of 3 gives 33.33 and returns 33.
        return (int) Math.round(percentage);
    }

    public static String getDayOfWeekFromTimestamp(long timestamp) {
        // Uses the default time zone, so one timestamp can fall on different weekdays in different
        // zones.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        String dayOfWeekName;
        switch (dayOfWeek) {
            case Calendar.SUNDAY:
                dayOfWeekName = "日";
                break;
            case Calendar.MONDAY:
                dayOfWeekName = "一";
                break;
            case Calendar.TUESDAY:
                dayOfWeekName = "二";
                break;
            case Calendar.WEDNESDAY:
                dayOfWeekName = "三";
                break;
            case Calendar.THURSDAY:
                dayOfWeekName = "四";
                break;
            case Calendar.FRIDAY:
                dayOfWeekName = "五";
                break;
            case Calendar.SATURDAY:
                dayOfWeekName = "六";
                break;
            default:
                dayOfWeekName = "未知";
        }
        return dayOfWeekName;
    }

    /**
     * Thins a series for charting and keeps the original order: every interval-th point, the first
     * largest and first smallest values, and the last point.
     */
    public static List<QueryResourceHistoryResult.DataDTO> checkRestChatData(
            List<QueryResourceHistoryResult.DataDTO> dataDTOS) {
        if (CollectionUtils.isEmpty(dataDTOS)) {
            return new ArrayList<>();
        }
        int minTempIndex = -1;
        int maxTempIndex = -1;
        QueryResourceHistoryResult.DataDTO maxResult = null;
        QueryResourceHistoryResult.DataDTO minResult = null;
        for (int i = 0; i < dataDTOS.size(); i++) {
            QueryResourceHistoryResult.DataDTO dataDTO = dataDTOS.get(i);
            // Strict comparisons keep the earliest index when an extreme value repeats.
            if (maxResult == null || dataDTO.getValue() > maxResult.getValue()) {
                maxTempIndex = i;
                maxResult = dataDTO;
            }
            if (minResult == null || dataDTO.getValue() < minResult.getValue()) {
                minTempIndex = i;
                minResult = dataDTO;
            }
        }
        int interval = 10;
        // Over 2000 points keeps every 100th, 1001 to 2000 every 50th, 501 to 1000 every 30th, and
        // 500 or fewer every 20th.
        if (dataDTOS.size() > 2000) {
            interval = 100;
        } else if (dataDTOS.size() <= 2000 && dataDTOS.size() > 1000) {
            interval = 50;
        } else if (dataDTOS.size() <= 1000 && dataDTOS.size() > 500) {
            interval = 30;
        } else if (dataDTOS.size() <= 500) {
            interval = 20;
        }
        List<QueryResourceHistoryResult.DataDTO> result = new ArrayList<>();
        for (int i = 0; i < dataDTOS.size(); i++) {
            // For 600 points the step is 30, which keeps indices 0 through 570 plus 599 (21
            // points), plus the max and min indices when not already kept.
            if (i % interval == 0 || maxTempIndex == i || minTempIndex == i || i == dataDTOS.size() - 1) {
                result.add(dataDTOS.get(i));
            }
        }
        return result;
    }

    public static List<QueryResourceHistoryResult.DataDTO> getCacheList(String key) {
        String stringValue = SPUtils.getInstance().getString(key, null);
        List cacheList = null;
        // A missing or empty stored string returns null, not an empty list, so callers must check
        // for null.
        if (!StringUtils.isEmpty(stringValue)) {
            // The TypeToken subclass keeps the generic element type, so Gson builds DataDTO
            // objects rather than maps.
            cacheList = GsonUtils.fromJson(stringValue,
                    new TypeToken<ArrayList<QueryResourceHistoryResult.DataDTO>>() {
                    }.getType());

        }
        return cacheList;
    }

}
