/*
 * Detail of one course item: course metadata, a sequence number and a video courseware entry. The
 * playable file sits three levels down, at videoCourseware.extendedFile.mainFile. That level holds
 * a direct fileUrl and an HLS playlist URL, so each level needs a null check before use.
 */
package com.sylera.pocketradio.model.bean;

import java.io.Serializable;

public class UniversityCourseInfoBean implements Serializable {

    public CourseDTO course;
    public String sequenceNumber;
    public VideoCoursewareDTO videoCourseware;

    public static class MainFileDTO {
        public String fileUrl;
        public String fileSize;
        public String fileName;
        public String hlsM3u8Url;
    }

    public static class ExtendedFileDTO {
        public MainFileDTO mainFile;
    }

    public static class VideoCoursewareDTO {
        public String coverUrl;
        public ExtendedFileDTO extendedFile;
        public String duration;
        public String category;
        public String type;
        public String id;
        public String name;
    }

    public static class CourseDTO {
        public String coverUrl;
        public String duration;
        public String category;
        public String source;
        public String type;
        public String id;
        public String name;
        public String runningStatus;
    }
}
