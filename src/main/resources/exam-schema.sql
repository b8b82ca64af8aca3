-- Tables of the entities in com.elranix.sog.exam.dbo (MySQL). last_changed_on is filled and
-- updated by the database.
CREATE TABLE glam_ext_exam_center (
    point_id VARCHAR(255) NOT NULL PRIMARY KEY,
    center_address VARCHAR(255),
    center_tel VARCHAR(255),
    center_abbreviation VARCHAR(255),
    center_timezone VARCHAR(255),
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    last_changed_by VARCHAR(255),
    is_deleted BOOLEAN,
    his_id BIGINT
);

CREATE TABLE glam_ext_exam_timetable (
    table_id VARCHAR(255) NOT NULL PRIMARY KEY,
    table_start_time INT,
    table_end_time INT,
    table_subject VARCHAR(255),
    table_abbreviation VARCHAR(255),
    table_group_id VARCHAR(255),
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    last_changed_by VARCHAR(255),
    is_deleted BOOLEAN,
    his_id BIGINT
);

CREATE TABLE glam_ext_exam_schedule (
    exam_sched_id INT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    center_point_id VARCHAR(255) NOT NULL,
    timetable_table_id VARCHAR(255) NOT NULL,
    sched_comment VARCHAR(255),
    objholder_id VARCHAR(255),
    sched_status VARCHAR(255),
    last_changed_by VARCHAR(255),
    his_id BIGINT,
    FOREIGN KEY (center_point_id) REFERENCES glam_ext_exam_center (point_id),
    FOREIGN KEY (timetable_table_id) REFERENCES glam_ext_exam_timetable (table_id)
);

CREATE TABLE glam_ext_exam_schedule_oh (
    exam_sched_id INT NOT NULL,
    objholder_id VARCHAR(255) NOT NULL,
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    last_changed_by VARCHAR(255),
    PRIMARY KEY (exam_sched_id, objholder_id),
    FOREIGN KEY (exam_sched_id) REFERENCES glam_ext_exam_schedule (exam_sched_id)
);

CREATE TABLE glam_ext_exam_schedule_ap (
    exam_sched_id INT NOT NULL,
    access_point_id VARCHAR(255) NOT NULL,
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    last_changed_by VARCHAR(255),
    bag_collected BOOLEAN,
    bag_collected_by VARCHAR(255),
    bag_collected_on DATETIME,
    bag_delivered BOOLEAN,
    bag_delivered_by VARCHAR(255),
    bag_delivered_on DATETIME,
    PRIMARY KEY (exam_sched_id, access_point_id),
    FOREIGN KEY (exam_sched_id) REFERENCES glam_ext_exam_schedule (exam_sched_id)
);

CREATE TABLE glam_his_ext_exam_center (
    his_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    point_id VARCHAR(255) NOT NULL,
    center_address VARCHAR(255),
    center_tel VARCHAR(255),
    center_abbreviation VARCHAR(255),
    center_timezone VARCHAR(255),
    last_changed_by VARCHAR(255),
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    his_action VARCHAR(255),
    point_his_id BIGINT
);

CREATE TABLE glam_his_ext_exam_timetable (
    his_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    table_id VARCHAR(255) NOT NULL,
    table_start_time INT,
    table_end_time INT,
    table_subject VARCHAR(255),
    table_abbreviation VARCHAR(255),
    table_group_id VARCHAR(255),
    last_changed_by VARCHAR(255),
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    his_action VARCHAR(255)
);

CREATE TABLE glam_his_ext_exam_schedule (
    his_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    exam_sched_id INT NOT NULL,
    sched_comment VARCHAR(255),
    objholder_id VARCHAR(255),
    sched_status VARCHAR(255),
    last_changed_by VARCHAR(255),
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    his_action VARCHAR(255),
    timetable_his_id BIGINT,
    exam_center_his_id BIGINT,
    FOREIGN KEY (timetable_his_id) REFERENCES glam_his_ext_exam_timetable (his_id),
    FOREIGN KEY (exam_center_his_id) REFERENCES glam_his_ext_exam_center (his_id)
);

CREATE TABLE glam_his_ext_exam_schedule_oh (
    his_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    exam_schedule_his_id BIGINT NOT NULL,
    objholder_id VARCHAR(255) NOT NULL,
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    last_changed_by VARCHAR(255),
    his_action VARCHAR(255),
    FOREIGN KEY (exam_schedule_his_id) REFERENCES glam_his_ext_exam_schedule (his_id)
);

CREATE TABLE glam_his_ext_exam_schedule_ap (
    his_id BIGINT NOT NULL AUTO_INCREMENT PRIMARY KEY,
    exam_schedule_his_id BIGINT NOT NULL,
    access_point_id VARCHAR(255) NOT NULL,
    last_changed_on TIMESTAMP NULL DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    last_changed_by VARCHAR(255),
    his_action VARCHAR(255),
    bag_collected BOOLEAN,
    bag_collected_by VARCHAR(255),
    bag_collected_on DATETIME,
    bag_delivered BOOLEAN,
    bag_delivered_by VARCHAR(255),
    bag_delivered_on DATETIME,
    FOREIGN KEY (exam_schedule_his_id) REFERENCES glam_his_ext_exam_schedule (his_id)
);
