-- Telemetry server: the login table, the received frames, and the account the client connects with
-- (Settings.userdb, Settings.racheck_username, Settings.racheck_password). Load it as the database's root.
CREATE DATABASE IF NOT EXISTS telemetry;
USE telemetry;

CREATE TABLE IF NOT EXISTS radio_amateurs (
    id INT AUTO_INCREMENT PRIMARY KEY,
    username VARCHAR(64) NOT NULL,
    password CHAR(32) NOT NULL
);

CREATE TABLE IF NOT EXISTS frames (
    id INT AUTO_INCREMENT PRIMARY KEY,
    userid INT NOT NULL,
    name VARCHAR(32) NOT NULL,
    frame TEXT NOT NULL,
    received DATETIME NOT NULL
);

CREATE USER IF NOT EXISTS 'racheck'@'localhost' IDENTIFIED BY 'racheck';
GRANT SELECT ON telemetry.radio_amateurs TO 'racheck'@'localhost';
GRANT INSERT ON telemetry.frames TO 'racheck'@'localhost';
