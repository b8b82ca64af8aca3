-- Stand-in tables of another product, with only the id columns that the stand-in entities in
-- stubs/com/elranix/glam/dbo map. See README.md.
CREATE TABLE glam_point (
    point_id VARCHAR(255) NOT NULL PRIMARY KEY
);

CREATE TABLE glam_access_point (
    access_point_id VARCHAR(255) NOT NULL PRIMARY KEY
);

CREATE TABLE glam_objholder (
    user_id VARCHAR(255) NOT NULL PRIMARY KEY
);
