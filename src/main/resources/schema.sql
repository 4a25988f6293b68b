-- Tables of the application, created when a database is first opened.
CREATE TABLE IF NOT EXISTS company (id INT PRIMARY KEY, code VARCHAR(64) NOT NULL UNIQUE, name VARCHAR(255),
    austin BOOLEAN DEFAULT FALSE NOT NULL);
CREATE TABLE IF NOT EXISTS role (id INT PRIMARY KEY, name VARCHAR(255) NOT NULL);
CREATE TABLE IF NOT EXISTS usr (id INT PRIMARY KEY, company_id INT NOT NULL REFERENCES company(id),
    username VARCHAR(255) NOT NULL, password VARCHAR(255) NOT NULL, first_name VARCHAR(255), last_name VARCHAR(255),
    log_flag INT DEFAULT 0 NOT NULL, role_id INT REFERENCES role(id), UNIQUE (company_id, username));
CREATE TABLE IF NOT EXISTS role_access (role_id INT NOT NULL REFERENCES role(id), action VARCHAR(255) NOT NULL,
    object_group_id INT);
CREATE TABLE IF NOT EXISTS user_setting (user_id INT NOT NULL REFERENCES usr(id), name VARCHAR(255) NOT NULL,
    instance VARCHAR(255) NOT NULL, setting_value VARCHAR(4000), PRIMARY KEY (user_id, name, instance));
CREATE TABLE IF NOT EXISTS sec_log_useractivity (user_id INT NOT NULL, company_id INT NOT NULL, page_id INT NOT NULL,
    logged_at TIMESTAMP NOT NULL);
CREATE SEQUENCE IF NOT EXISTS perf_profile_seq;
CREATE TABLE IF NOT EXISTS perf_log (profile_id INT NOT NULL, section VARCHAR(1000) NOT NULL, millis BIGINT NOT NULL);
CREATE TABLE IF NOT EXISTS docstore_doc (id INT PRIMARY KEY, company_id INT NOT NULL REFERENCES company(id),
    path VARCHAR(1000) NOT NULL, object_group_id INT DEFAULT 0 NOT NULL, content VARBINARY, UNIQUE (company_id, path));
CREATE TABLE IF NOT EXISTS docstore_attr (doc_id INT NOT NULL REFERENCES docstore_doc(id), name VARCHAR(255) NOT NULL,
    attr_value VARCHAR(4000), PRIMARY KEY (doc_id, name));
CREATE TABLE IF NOT EXISTS feed (id INT PRIMARY KEY, company_id INT NOT NULL REFERENCES company(id), type VARCHAR(64));
CREATE TABLE IF NOT EXISTS category_tree (id INT PRIMARY KEY, company_id INT NOT NULL REFERENCES company(id),
    name VARCHAR(255) NOT NULL);
CREATE TABLE IF NOT EXISTS catalog (id INT PRIMARY KEY, company_id INT NOT NULL REFERENCES company(id),
    name VARCHAR(255) NOT NULL, primary_tree_id INT REFERENCES category_tree(id));
CREATE TABLE IF NOT EXISTS catalog_tree (catalog_id INT NOT NULL REFERENCES catalog(id),
    tree_id INT NOT NULL REFERENCES category_tree(id), PRIMARY KEY (catalog_id, tree_id));
CREATE TABLE IF NOT EXISTS category (id INT PRIMARY KEY, tree_id INT NOT NULL REFERENCES category_tree(id),
    parent_id INT REFERENCES category(id), name VARCHAR(255) NOT NULL);
CREATE TABLE IF NOT EXISTS item (id INT PRIMARY KEY, catalog_id INT NOT NULL REFERENCES catalog(id));
CREATE TABLE IF NOT EXISTS item_category (item_id INT NOT NULL REFERENCES item(id),
    category_id INT NOT NULL REFERENCES category(id), PRIMARY KEY (item_id, category_id));
CREATE TABLE IF NOT EXISTS workflow (id INT PRIMARY KEY, name VARCHAR(255) NOT NULL);
CREATE TABLE IF NOT EXISTS workflow_step (workflow_id INT NOT NULL REFERENCES workflow(id), name VARCHAR(255) NOT NULL,
    add_entries BOOLEAN DEFAULT FALSE NOT NULL, reserve_entries BOOLEAN DEFAULT FALSE NOT NULL,
    recategorize BOOLEAN DEFAULT FALSE NOT NULL, PRIMARY KEY (workflow_id, name));
CREATE TABLE IF NOT EXISTS collab_area (id INT PRIMARY KEY, company_id INT NOT NULL REFERENCES company(id),
    name VARCHAR(255) NOT NULL, workflow_id INT NOT NULL REFERENCES workflow(id), src_type VARCHAR(16) NOT NULL,
    src_id INT NOT NULL, UNIQUE (company_id, name));
CREATE TABLE IF NOT EXISTS collab_area_admin (area_id INT NOT NULL REFERENCES collab_area(id),
    performer VARCHAR(255) NOT NULL);
CREATE TABLE IF NOT EXISTS collab_reservation (area_id INT NOT NULL REFERENCES collab_area(id),
    step_name VARCHAR(255) NOT NULL, item_id INT NOT NULL, user_id INT NOT NULL);
